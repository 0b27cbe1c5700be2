// The views of layout layout_item_finished_match that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.layout_item_finished_match.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pridero.android.R

/**
 * Each read searches below the receiver again; binding an item that reads all five pays five
 * searches, so a holder may keep the results.
 */
val View.navigation_icon: ImageView get() = findViewById(R.id.navigation_icon)
val View.selection_icon: ImageView get() = findViewById(R.id.selection_icon)
val View.match_players: TextView get() = findViewById(R.id.match_players)
/**
 * Same name and id as in the overview and share packages; the import picks the definition.
 */
val View.match_date_time: TextView get() = findViewById(R.id.match_date_time)
val View.match_score: TextView get() = findViewById(R.id.match_score)
