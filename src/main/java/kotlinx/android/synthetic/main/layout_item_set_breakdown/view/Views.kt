// The views of layout layout_item_set_breakdown that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.layout_item_set_breakdown.view

import android.view.View
import android.widget.TextView
import com.pridero.android.R

/**
 * Both set_label and set_percentage are searched below the receiver on every read, with no
 * caching.
 */
val View.set_label: TextView get() = findViewById(R.id.set_label)
val View.set_percentage: TextView get() = findViewById(R.id.set_percentage)
