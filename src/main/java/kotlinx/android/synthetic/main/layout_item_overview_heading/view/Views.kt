// The views of layout layout_item_overview_heading that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.layout_item_overview_heading.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pridero.android.R

/**
 * Both are found below the receiver on each read, so the receiver must be a view inflated from
 * layout_item_overview_heading.
 */
val View.tv_details: TextView get() = findViewById(R.id.tv_details)
val View.ic_details: ImageView get() = findViewById(R.id.ic_details)
