// The views of layout layout_item_overview_count that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.layout_item_overview_count.view

import android.view.View
import android.widget.TextView
import com.pridero.android.R

/**
 * Searches the receiver and its descendants on every read; nothing is cached between calls.
 */
val View.tv_count: TextView get() = findViewById(R.id.tv_count)
