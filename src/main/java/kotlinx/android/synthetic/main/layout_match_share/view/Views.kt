// The views of layout layout_match_share that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.layout_match_share.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.pridero.android.R
import com.pridero.android.widget.SetHistoryView

/**
 * Reads the share layout from any View receiver; each property repeats its search every time, and
 * a filled card reads over twenty of them.
 */
val View.tracked_player_match_status: TextView get() = findViewById(R.id.tracked_player_match_status)
val View.match_date_time: TextView get() = findViewById(R.id.match_date_time)
/**
 * The player, sets and score names and ids match the fragment_track_match_overview package; the
 * import decides which package's property a call uses, though both search the same ids.
 */
val View.tracked_player: TextView get() = findViewById(R.id.tracked_player)
val View.tracked_player_sets: SetHistoryView get() = findViewById(R.id.tracked_player_sets)
val View.tracked_player_score: TextView get() = findViewById(R.id.tracked_player_score)
val View.opponent_player: TextView get() = findViewById(R.id.opponent_player)
val View.opponent_player_sets: SetHistoryView get() = findViewById(R.id.opponent_player_sets)
val View.opponent_player_score: TextView get() = findViewById(R.id.opponent_player_score)
/**
 * Each statistic has a score TextView, a percentage TextView and a ProgressBar whose names share
 * one stem, and the properties follow that pattern down to breakpoints_saved.
 */
val View.point_won_score: TextView get() = findViewById(R.id.point_won_score)
val View.point_won_percentage: TextView get() = findViewById(R.id.point_won_percentage)
/**
 * Typed ProgressBar; a view of another type under this id makes the read throw ClassCastException.
 */
val View.point_won_progress: ProgressBar get() = findViewById(R.id.point_won_progress)
val View.point_won_serving_score: TextView get() = findViewById(R.id.point_won_serving_score)
val View.point_won_serving_percentage: TextView get() = findViewById(R.id.point_won_serving_percentage)
val View.point_won_serving_progress: ProgressBar get() = findViewById(R.id.point_won_serving_progress)
val View.point_won_receiving_score: TextView get() = findViewById(R.id.point_won_receiving_score)
val View.point_won_receiving_percentage: TextView get() = findViewById(R.id.point_won_receiving_percentage)
val View.point_won_receiving_progress: ProgressBar get() = findViewById(R.id.point_won_receiving_progress)
val View.breakpoints_converted_score: TextView get() = findViewById(R.id.breakpoints_converted_score)
val View.breakpoints_converted_percentage: TextView get() = findViewById(R.id.breakpoints_converted_percentage)
val View.breakpoints_converted_progress: ProgressBar get() = findViewById(R.id.breakpoints_converted_progress)
val View.breakpoints_saved_score: TextView get() = findViewById(R.id.breakpoints_saved_score)
val View.breakpoints_saved_percentage: TextView get() = findViewById(R.id.breakpoints_saved_percentage)
val View.breakpoints_saved_progress: ProgressBar get() = findViewById(R.id.breakpoints_saved_progress)
