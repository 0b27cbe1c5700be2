// The views of layout fragment_track_match_overview that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.fragment_track_match_overview.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.pridero.android.R
import com.pridero.android.widget.SetHistoryView

/**
 * Unlike the Fragment versions of these three names, these search from any View given, such as an
 * inflated overview, and need no fragment.
 */
val View.match_filter_action_container: LinearLayout get() = findViewById(R.id.match_filter_action_container)
val View.label_filter: TextView get() = findViewById(R.id.label_filter)
val View.match_filter_shadow: View get() = findViewById(R.id.match_filter_shadow)
/**
 * match_date_time and the player, sets and score properties share names and ids with
 * layout_match_share's package; the receiver decides which layout's view comes back.
 */
val View.match_date_time: TextView get() = findViewById(R.id.match_date_time)
val View.match_description: TextView get() = findViewById(R.id.match_description)
val View.tracked_player: TextView get() = findViewById(R.id.tracked_player)
/**
 * Typed SetHistoryView, so the cast is checked on each read and fails if another view type carries
 * this id.
 */
val View.tracked_player_sets: SetHistoryView get() = findViewById(R.id.tracked_player_sets)
val View.tracked_player_score: TextView get() = findViewById(R.id.tracked_player_score)
val View.opponent_player: TextView get() = findViewById(R.id.opponent_player)
val View.opponent_player_sets: SetHistoryView get() = findViewById(R.id.opponent_player_sets)
val View.opponent_player_score: TextView get() = findViewById(R.id.opponent_player_score)
val View.button_share: MaterialButton get() = findViewById(R.id.button_share)
val View.cont_overview: LinearLayout get() = findViewById(R.id.cont_overview)
