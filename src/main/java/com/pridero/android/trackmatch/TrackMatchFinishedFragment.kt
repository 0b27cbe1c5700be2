/*
 * Renders the finished-match summary from the match held by a view model shared with other
 * fragments. After inflation, two observers on the same match LiveData fill the screen. One is
 * registered through observeOnce and sets the player names and the width of the tracked player's
 * set history. The other re-renders the status text, set scores, game histories and five statistic
 * rows on every emission. Click listeners fire a view-model event for the analysis button and open
 * a share view for the current match. Setup must run after inflation because every lookup goes
 * through requireView.
 */
package com.pridero.android.trackmatch

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.extension.obtainSharedViewModel
import com.pridero.android.extension.observeOnce
import com.pridero.android.lifecycle.SingleLiveEvent
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.models.State
import com.pridero.android.share.ShareView
import com.pridero.android.widget.SetHistoryView

class TrackMatchFinishedFragment : InjectableFragment() {

    /**
     * Resolved lazily on first access, which happens inside onViewInflated, so the view model is
     * not looked up before the fragment has a view.
     */
    private val viewModel: TrackMatchViewModel by lazy { obtainSharedViewModel(TrackMatchViewModel::class.java) }

    /**
     * Layout that must contain every view id looked up below, or findViewById returns null and the
     * calls on it fail.
     */
    override val viewResourceId: Int = R.layout.fragment_track_match_finished
    override val titleResId: Int? = R.string.title_analysis
    override val name: String = "TrackMatchFinishedFragment"

    override fun onViewInflated(root: View) {
        super.onViewInflated(root)

        // Both setup calls use requireView, which throws IllegalStateException when no view
        // exists, so they are only safe from this point on.
        setupObservers()
        setupListeners()
    }

    private fun setupObservers() {
        // On a null match the names become null, which a TextView shows as empty text, and the
        // width step below returns early.
        viewModel.match.observeOnce(Observer<MatchTracking> { match ->
            requireView().findViewById<TextView>(R.id.tracked_player).text =
                    match?.trackedPlayer?.shortName

            requireView().findViewById<TextView>(R.id.opponent_player).text =
                    match?.opponentPlayer?.shortName

            // The params object is read, given the new width and assigned back, because assigning
            // layoutParams is what makes the view lay itself out again; only the tracked player's
            // history is resized here.
            val params = requireView().findViewById<SetHistoryView>(R.id.tracked_player_sets).layoutParams as ConstraintLayout.LayoutParams
            // The elvis return runs while the argument is evaluated, so a null match leaves the
            // width unchanged; context!! throws if the fragment has been detached.
            params.width = requireView().findViewById<SetHistoryView>(R.id.tracked_player_sets)
                    .calculateWidth(context!!, match ?: return@Observer)
            requireView().findViewById<SetHistoryView>(R.id.tracked_player_sets).layoutParams = params
        }, this)

        // Unlike the observer above, this one stays registered for the fragment's lifecycle and
        // rebuilds every view on each emission; a null match or null data skips the whole block.
        viewModel.match.observe(this, Observer<MatchTracking> { match ->
            match?.data?.let { matchData ->
                val finalScore = getString(R.string.format_match_final_score,
                        matchData.trackedPlayerSetsWon.toString(),
                        matchData.opponentPlayerSetsWon.toString())

                // Only State.WON selects the won message and every other state selects the lost
                // one; the trackedPlayer!! throws if the match has no tracked player.
                val status = getString(if (matchData.state == State.WON) R.string.match_finished_tracked_player_won else R.string.match_finished_tracked_player_lost,
                        match.trackedPlayer!!.shortName,
                        finalScore)

                requireView().findViewById<TextView>(R.id.tracked_player_match_status).apply {
                    text = SpannableStringBuilder(status).apply {
                        // indexOf finds the first occurrence, so the bold span covers [from, from
                        // + length); for a status "Ann won 2-1" with name "Ann", from is 0 and the
                        // span ends at 3.
                        val trackedPlayerFrom = status.indexOf(match.trackedPlayer!!.shortName)
                        setSpan(StyleSpan(Typeface.BOLD), trackedPlayerFrom, trackedPlayerFrom + match.trackedPlayer!!.shortName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        // Bolding the score as its own span leaves the words between the name and
                        // the score in regular weight.
                        val finalScoreFrom = status.indexOf(finalScore)
                        setSpan(StyleSpan(Typeface.BOLD), finalScoreFrom, finalScoreFrom + finalScore.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                requireView().findViewById<TextView>(R.id.tracked_player_score).text =
                        matchData.trackedPlayerSetsWon.toString()

                requireView().findViewById<TextView>(R.id.opponent_player_score).text =
                        matchData.opponentPlayerSetsWon.toString()

                requireView().findViewById<SetHistoryView>(R.id.tracked_player_sets)
                        .setText(matchData.trackedPlayerGamesWonInSets)

                requireView().findViewById<SetHistoryView>(R.id.opponent_player_sets)
                        .setText(matchData.opponentPlayerGamesWonInSets)

                // overview
                val overview = match.getMatchOverviewData()

                // Each of the five statistic rows repeats the same five steps: percentage text,
                // score text, progress value, percentage colour and progress drawable. If the win
                // percentage is fractional, toInt drops the fraction, so 66.7 fills the bar to 66.
                requireView().findViewById<TextView>(R.id.point_won_percentage).text =
                        overview.total.getPercentage()
                requireView().findViewById<TextView>(R.id.point_won_score).text =
                        overview.total.getScore()
                requireView().findViewById<ProgressBar>(R.id.point_won_progress).progress =
                        overview.total.getWinPercentage().toInt()
                // The colour resource id is resolved against the TextView's own context, so the
                // themed value for that view is used.
                requireView().findViewById<TextView>(R.id.point_won_percentage).setTextColor(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.point_won_percentage).context,
                        overview.total.getTextColorTracking()))
                // A drawable chosen by the overview replaces the bar's drawable on each emission,
                // so the bar's appearance can change per row and per update.
                requireView().findViewById<ProgressBar>(R.id.point_won_progress).progressDrawable =
                        ContextCompat.getDrawable(requireView().findViewById<ProgressBar>(R.id.point_won_progress).context,
                                overview.getProgressDrawableTotal())

                // Serving row, fed from overview.serving and getProgressDrawableServing.
                requireView().findViewById<TextView>(R.id.point_won_serving_percentage).text =
                        overview.serving.getPercentage()
                requireView().findViewById<TextView>(R.id.point_won_serving_score).text =
                        overview.serving.getScore()
                requireView().findViewById<ProgressBar>(R.id.point_won_serving_progress).progress =
                        overview.serving.getWinPercentage().toInt()
                requireView().findViewById<TextView>(R.id.point_won_serving_percentage).setTextColor(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.point_won_serving_percentage).context,
                        overview.serving.getTextColorTracking()))
                requireView().findViewById<ProgressBar>(R.id.point_won_serving_progress).progressDrawable =
                        ContextCompat.getDrawable(requireView().findViewById<ProgressBar>(R.id.point_won_serving_progress).context,
                                overview.getProgressDrawableServing())

                // The receiving views are fed from overview.returning, so the view ids and the
                // data names differ for this row.
                requireView().findViewById<TextView>(R.id.point_won_receiving_percentage).text =
                        overview.returning.getPercentage()
                requireView().findViewById<TextView>(R.id.point_won_receiving_score).text =
                        overview.returning.getScore()
                requireView().findViewById<ProgressBar>(R.id.point_won_receiving_progress).progress =
                        overview.returning.getWinPercentage().toInt()
                requireView().findViewById<TextView>(R.id.point_won_receiving_percentage).setTextColor(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.point_won_receiving_percentage).context,
                        overview.returning.getTextColorTracking()))
                requireView().findViewById<ProgressBar>(R.id.point_won_receiving_progress).progressDrawable =
                        ContextCompat.getDrawable(requireView().findViewById<ProgressBar>(R.id.point_won_receiving_progress).context,
                                overview.getProgressDrawableReturning())

                // The breakpoints-converted views show overview.breakPointsFor.
                requireView().findViewById<TextView>(R.id.breakpoints_converted_percentage).text =
                        overview.breakPointsFor.getPercentage()
                requireView().findViewById<TextView>(R.id.breakpoints_converted_score).text =
                        overview.breakPointsFor.getScore()
                requireView().findViewById<ProgressBar>(R.id.breakpoints_converted_progress).progress =
                        overview.breakPointsFor.getWinPercentage().toInt()
                requireView().findViewById<TextView>(R.id.breakpoints_converted_percentage).setTextColor(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.breakpoints_converted_percentage).context,
                        overview.breakPointsFor.getTextColorTracking()))
                requireView().findViewById<ProgressBar>(R.id.breakpoints_converted_progress).progressDrawable =
                        ContextCompat.getDrawable(requireView().findViewById<ProgressBar>(R.id.breakpoints_converted_progress).context,
                                overview.getProgressDrawableBreakPointsFor())

                // The breakpoints-saved views show overview.breakPointsAgainst.
                requireView().findViewById<TextView>(R.id.breakpoints_saved_percentage).text =
                        overview.breakPointsAgainst.getPercentage()
                requireView().findViewById<TextView>(R.id.breakpoints_saved_score).text =
                        overview.breakPointsAgainst.getScore()
                requireView().findViewById<ProgressBar>(R.id.breakpoints_saved_progress).progress =
                        overview.breakPointsAgainst.getWinPercentage().toInt()
                requireView().findViewById<TextView>(R.id.breakpoints_saved_percentage).setTextColor(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.breakpoints_saved_percentage).context,
                        overview.breakPointsAgainst.getTextColorTracking()))
                requireView().findViewById<ProgressBar>(R.id.breakpoints_saved_progress).progressDrawable =
                        ContextCompat.getDrawable(requireView().findViewById<ProgressBar>(R.id.breakpoints_saved_progress).context,
                                overview.getProgressDrawableBreakPointsAgainst())
            }
        })
    }

    private fun setupListeners() {
        requireView().findViewById<MaterialButton>(R.id.button_match_analysis).setOnClickListener {
            // The fragment only fires the event; what happens next is up to whoever observes
            // showMatchAnalysis on the shared view model.
            viewModel.showMatchAnalysis.call()
        }

        // The match is read when the button is clicked, so the latest value is shared. The click
        // does nothing if the context is not an Activity or no match is set.
        requireView().findViewById<MaterialButton>(R.id.button_share).setOnClickListener {
            (context as? Activity)?.let { context ->
                viewModel.match.value?.let { match ->
                    ShareView.open(context, match)
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments and only calls the constructor, so every instance gets all its data
         * from the shared view model.
         */
        fun newInstance(): TrackMatchFinishedFragment {
            return TrackMatchFinishedFragment()
        }
    }
}
