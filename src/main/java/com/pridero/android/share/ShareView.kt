/*
 * Builds a shareable summary image of a tracked match and hands it to the activity's share
 * extension. open is the only entry point: it calls createView, turns the returned view into a
 * bitmap and shares that bitmap. createView inflates the share layout, sizes the tracked player's
 * set history, picks a status phrase, fills in names, scores and date, then fills five statistic
 * rows from one overview object. Nothing is kept between calls, so each share inflates a fresh
 * view.
 */
package com.pridero.android.share

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pridero.android.R
import com.pridero.android.extension.share
import com.pridero.android.extension.toBitmap
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.models.State
import com.pridero.android.util.DateTimeUtils
import com.pridero.android.widget.SetHistoryView
import kotlinx.android.synthetic.main.layout_match_share.view.*

// Class for creating the view to be shared when exporting the current match.
object ShareView {

    // Renders the current match into an image and shares it.
    fun open(activity: Activity, match: MatchTracking) {
        // The view is fully populated before toBitmap runs, so the image shows every value set in
        // createView.
        activity.share(createView(activity, match).toBitmap())
    }

    private fun createView(context: Context, match: MatchTracking): View {
        // Inflated with no parent and not attached, so this view exists only to be rendered into
        // the bitmap.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_match_share, null, false)

        // Calculate the Tracked Player game score width and manually set it on the sets view
        view.tracked_player_sets.layoutParams = (view.tracked_player_sets.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The cast requires the set history's parent in the layout to be a ConstraintLayout;
            // with any other parent this line throws ClassCastException.
            width = view.tracked_player_sets.calculateWidth(context, match)
        }

        // Obtain match state
        val matchState = when {
            // Branches run in order of precedence: a finished match (WON or LOST) first, then sets
            // won, then games in the current set, then points in the current game, and only if all
            // are level the player is tied.
            match.data.state == State.WON -> match.trackedPlayer.shortName + " won"
            (match.data.state == State.LOST) -> match.trackedPlayer.shortName + " lost"
            // Example: with sets at 1-1 and current set games at 3-2, both set branches fail and
            // the games branch yields "is leading".
            match.data.trackedPlayerSetsWon > match.data.opponentPlayerSetsWon -> match.trackedPlayer.shortName + " is leading"
            // If there is no current set or game, the safe calls give 0 on both sides, so those
            // comparisons fail and the result falls through to "is tied".
            match.data.opponentPlayerSetsWon > match.data.trackedPlayerSetsWon -> match.trackedPlayer.shortName + " is behind"
            (match.getCurrentSet()?.data?.trackedPlayerGamesWon ?: 0) > (match.getCurrentSet()?.data?.opponentPlayerGamesWon
                ?: 0) -> match.trackedPlayer.shortName + " is leading"
            (match.getCurrentSet()?.data?.opponentPlayerGamesWon ?: 0) > (match.getCurrentSet()?.data?.trackedPlayerGamesWon
                ?: 0) -> match.trackedPlayer.shortName + " is behind"
            (match.getCurrentSet()?.currentGame?.data?.trackedPlayerPoints ?: 0) > (match.getCurrentSet()?.currentGame?.data?.opponentPlayerPoints
                ?: 0) -> match.trackedPlayer.shortName + " is leading"
            (match.getCurrentSet()?.currentGame?.data?.opponentPlayerPoints ?: 0) > (match.getCurrentSet()?.currentGame?.data?.trackedPlayerPoints
                ?: 0) -> match.trackedPlayer.shortName + " is behind"
            else -> match.trackedPlayer.shortName + " is tied"
        }

        // Update UI
        view.tracked_player_match_status.text = matchState
        view.tracked_player.text = match.trackedPlayer.shortName
        view.opponent_player.text = match.opponentPlayer.shortName
        view.tracked_player_score.text = match.data.trackedPlayerSetsWon.toString()
        view.opponent_player_score.text = match.data.opponentPlayerSetsWon.toString()
        // Both sides show their games won per set, so the two set rows can be compared column by
        // column.
        view.tracked_player_sets.setText(match.data.trackedPlayerGamesWonInSets)
        view.opponent_player_sets.setText(match.data.opponentPlayerGamesWonInSets)
        // The format string takes two arguments: the match start date and a readable form of the
        // minutes elapsed since startedAt.
        view.match_date_time.text = context.getString(
            R.string.match_date_play_time_format_2,
            DateTimeUtils.toDate(match.data.startedAt),
            DateTimeUtils.toReadableTimePassed(DateTimeUtils.minutesSince(match.data.startedAt))
        )

        // Display match statistics
        val data = match.getMatchOverviewData()
        // Each of the five rows below (total, serving, returning, break points converted, break
        // points saved) sets the same five things: percentage text, score text, progress value,
        // text color and progress drawable.
        view.point_won_percentage.text = data.total.getPercentage()
        view.point_won_score.text = data.total.getScore()
        // toInt truncates toward zero, so a win percentage of 66.7 draws a progress of 66.
        view.point_won_progress.progress = data.total.getWinPercentage().toInt()
        // getTextColorTracking returns a color resource id, which ContextCompat resolves against
        // this context.
        view.point_won_percentage.setTextColor(ContextCompat.getColor(context, data.total.getTextColorTracking()))
        // The drawable comes from the overview object and not from the row, so each row has its
        // own matching getter on data.
        view.point_won_progress.progressDrawable = ContextCompat.getDrawable(context, data.getProgressDrawableTotal())
        view.point_won_serving_percentage.text = data.serving.getPercentage()
        view.point_won_serving_score.text = data.serving.getScore()
        view.point_won_serving_progress.progress = data.serving.getWinPercentage().toInt()
        view.point_won_serving_percentage.setTextColor(ContextCompat.getColor(context, data.serving.getTextColorTracking()))
        view.point_won_serving_progress.progressDrawable = ContextCompat.getDrawable(context, data.getProgressDrawableServing())
        view.point_won_receiving_percentage.text = data.returning.getPercentage()
        view.point_won_receiving_score.text = data.returning.getScore()
        view.point_won_receiving_progress.progress = data.returning.getWinPercentage().toInt()
        view.point_won_receiving_percentage.setTextColor(ContextCompat.getColor(context, data.returning.getTextColorTracking()))
        view.point_won_receiving_progress.progressDrawable = ContextCompat.getDrawable(context, data.getProgressDrawableReturning())
        view.breakpoints_converted_percentage.text = data.breakPointsFor.getPercentage()
        view.breakpoints_converted_score.text = data.breakPointsFor.getScore()
        view.breakpoints_converted_progress.progress = data.breakPointsFor.getWinPercentage().toInt()
        view.breakpoints_converted_percentage.setTextColor(ContextCompat.getColor(context, data.breakPointsFor.getTextColorTracking()))
        view.breakpoints_converted_progress.progressDrawable = ContextCompat.getDrawable(context, data.getProgressDrawableBreakPointsFor())
        view.breakpoints_saved_percentage.text = data.breakPointsAgainst.getPercentage()
        view.breakpoints_saved_score.text = data.breakPointsAgainst.getScore()
        view.breakpoints_saved_progress.progress = data.breakPointsAgainst.getWinPercentage().toInt()
        view.breakpoints_saved_percentage.setTextColor(ContextCompat.getColor(context, data.breakPointsAgainst.getTextColorTracking()))
        view.breakpoints_saved_progress.progressDrawable = ContextCompat.getDrawable(context, data.getProgressDrawableBreakPointsAgainst())
        // Returned without a parent. open converts it straight to a bitmap.
        return view
    }

}
