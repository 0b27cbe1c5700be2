// The views of layout layout_item_overview_match that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.layout_item_overview_match.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.pridero.android.R

/**
 * Each of the eight reads repeats its search below the receiver, so code binding one row should
 * read each property once.
 */
val View.tv_title: TextView get() = findViewById(R.id.tv_title)
val View.tv_percentage: TextView get() = findViewById(R.id.tv_percentage)
val View.tv_counts: TextView get() = findViewById(R.id.tv_counts)
val View.pr_percentage: ProgressBar get() = findViewById(R.id.pr_percentage)
/**
 * Typed plain View, so any view type under this id passes; the other breakdown properties are cast
 * and would throw on a mismatch.
 */
val View.cont_breakdown_divider: View get() = findViewById(R.id.cont_breakdown_divider)
val View.cont_breakdown_header: LinearLayout get() = findViewById(R.id.cont_breakdown_header)
val View.iv_breakdown_indicator: ImageView get() = findViewById(R.id.iv_breakdown_indicator)
val View.cont_breakdown: LinearLayout get() = findViewById(R.id.cont_breakdown)
