/*
 * Builds the form for starting a tracked match by showing the selections held in a shared
 * AddMatchTrackingViewModel and turning taps into view-model events. setupObservers binds each
 * LiveData to its text view. After most updates it also re-runs updateFirstServer and
 * updateTrackMatchButtonState, so the serving-first section and the start button match the
 * combined state. setupListeners fires the selection events and writes the first-server choice and
 * the match description back into the view model. Both are set up in onViewInflated after the
 * super call, since they reach the inflated views through requireView().
 */
package com.pridero.android.addmatchtracking

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.extension.obtainSharedViewModel
import com.pridero.android.extension.group
import com.pridero.android.extension.smoothScrollToBottom
import com.pridero.android.persistence.models.State

class AddMatchTrackingFragment : InjectableFragment() {

    /**
     * Resolved on first access, which happens in setupObservers; obtainSharedViewModel makes it a
     * view model shared beyond this fragment.
     */
    private val viewModel: AddMatchTrackingViewModel by lazy {
        obtainSharedViewModel(AddMatchTrackingViewModel::class.java)
    }

    override val name: String = "AddMatchTrackingFragment"

    override val titleResId: Int?
        get() = R.string.title_track_new_match

    override val viewResourceId: Int = R.layout.fragment_add_match_tracking

    override fun onViewInflated(root: View) {
        super.onViewInflated(root)

        setupObservers()
        setupListeners()
    }

    private fun setupObservers() {
        viewModel.selectedInitialScores.observe(this, Observer { scores ->
            if (scores.isNullOrEmpty()) {
                // A null or empty list clears the score text and restores the default header
                // label, then returns before the span and button logic below.
                requireView().findViewById<TextView>(R.id.initial_score).text = ""
                requireView().findViewById<TextView>(R.id.header_serving_first).text = getString(R.string.section_label_serving_first)
                return@Observer
            }
            // Only the last entry can count as the set in progress; it is kept out of the bold
            // part and shown after it.
            val inProgress = scores.last().state == State.TRACKING
            // For the sets 6-4 WON and 3-2 TRACKING, this gives "6-4" and the final text "6-4
            // 3-2". With no set in progress, the trailing space is trimmed away.
            val finishedSetScores = scores
                    .let { if (inProgress) it.subList(0, it.size - 1) else it }
                    .joinToString(" ") { "${it.trackedPlayerGames}-${it.opponentPlayerGames}" }
            val scoreText = "$finishedSetScores ${if (inProgress) "${scores.last().trackedPlayerGames}-${scores.last().opponentPlayerGames}" else ""}"
                    .trim()
            // Finished sets are shown in bold, the set in progress in regular style
            val spannable = SpannableStringBuilder(scoreText)
            // finishedSetScores is always the start of scoreText, so this is 0. When the only set
            // is in progress, finishedSetScores is empty and the span covers no characters.
            val boldStart = scoreText.indexOf(finishedSetScores)
            spannable.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldStart + finishedSetScores.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.initial_score).text = spannable
            // Once an initial score exists, the header reads as serving at that score instead of
            // serving first.
            requireView().findViewById<TextView>(R.id.header_serving_first).text = getString(R.string.section_label_serving_at_initial_score)
            updateTrackMatchButtonState()
        })
        viewModel.selectedTrackingMode.observe(this, Observer { mode ->
            requireView().findViewById<TextView>(R.id.tracking_mode).text = mode?.title
            updateTrackMatchButtonState()
        })
        viewModel.selectedScoringRule.observe(this, Observer { scoringRule ->
            requireView().findViewById<TextView>(R.id.scoring_rule).text = scoringRule?.title
            updateTrackMatchButtonState()
        })
        viewModel.selectedTrackedPlayer.observe(this, Observer { player ->
            requireView().findViewById<TextView>(R.id.tracked_player).text = player?.displayName
            // Both player observers refresh the serving-first section, because it is shown only
            // when both players are set and it copies their names.
            updateFirstServer()
            updateTrackMatchButtonState()
        })
        viewModel.selectedOpponentPlayer.observe(this, Observer { player ->
            requireView().findViewById<TextView>(R.id.opponent_player).text = player?.displayName
            updateFirstServer()
            updateTrackMatchButtonState()
        })
        // The emitted value is ignored; updateFirstServer and updateTrackMatchButtonState read the
        // current value straight from the view model.
        viewModel.selectedIsTrackedPlayerFirstServer.observe(this, Observer {
            updateFirstServer()
            updateTrackMatchButtonState()
        })
    }

    private fun setupListeners() {
        // Each selection row only fires its view-model event; the fragment never assigns these
        // values itself.
        requireView().findViewById<ConstraintLayout>(R.id.view_tracking_mode).setOnClickListener {
            viewModel.selectTrackingModeEvent.call()
        }
        requireView().findViewById<ConstraintLayout>(R.id.view_scoring_rule).setOnClickListener {
            viewModel.selectScoringRuleEvent.call()
        }
        requireView().findViewById<ConstraintLayout>(R.id.view_tracked_player).setOnClickListener {
            viewModel.selectTrackedPlayerEvent.call()
        }
        requireView().findViewById<ConstraintLayout>(R.id.view_opponent_player).setOnClickListener {
            viewModel.selectOpponentPlayerEvent.call()
        }
        requireView().findViewById<ConstraintLayout>(R.id.view_initial_score).setOnClickListener {
            viewModel.selectInitialScoreEvent.call()
        }
        requireView().findViewById<ConstraintLayout>(R.id.view_tracked_player_serving_first).setOnClickListener {
            // postValue delivers on the main thread later, so the icons update through the
            // observer rather than here.
            viewModel.selectedIsTrackedPlayerFirstServer.postValue(true)
            requireView().findViewById<ScrollView>(R.id.scroll_container).smoothScrollToBottom()
        }
        requireView().findViewById<ConstraintLayout>(R.id.view_opponent_player_serving_first).setOnClickListener {
            viewModel.selectedIsTrackedPlayerFirstServer.postValue(false)
            requireView().findViewById<ScrollView>(R.id.scroll_container).smoothScrollToBottom()
        }
        requireView().findViewById<MaterialButton>(R.id.button_start_tracking).setOnClickListener {
            // The description is set before the start event so the view model has it when
            // tracking begins; trimming keeps stray whitespace out of the stored details.
            viewModel.selectedMatchDetails.value = requireView().findViewById<EditText>(R.id.match_description).text.toString().trim()
            viewModel.startMatchTrackingEvent.call()
        }
    }

    private fun updateFirstServer() {
        // Null means no first server has been chosen yet, and the icons below then show both
        // players unselected.
        val isTrackedPlayerFirstServer = viewModel.selectedIsTrackedPlayerFirstServer.value
        val showServingFirst = (viewModel.selectedTrackedPlayer.value != null) && (viewModel.selectedOpponentPlayer.value != null)
        with(requireView()) {
            if (showServingFirst) {
                // Names are copied from the text views that the player observers set just before
                // calling this method, so that order must stay.
                findViewById<TextView>(R.id.tracked_player_name).text = findViewById<TextView>(R.id.tracked_player).text
                findViewById<TextView>(R.id.opponent_player_name).text = findViewById<TextView>(R.id.opponent_player).text
                findViewById<ImageView>(R.id.icon_tracked_player).isSelected = isTrackedPlayerFirstServer ?: false
                // true selects the tracked player's icon only, false selects the opponent's only,
                // and null selects neither.
                findViewById<ImageView>(R.id.icon_opponent_player).isSelected = isTrackedPlayerFirstServer?.not() ?: false
                group(findViewById<TextView>(R.id.header_serving_first), findViewById<ConstraintLayout>(R.id.view_tracked_player_serving_first), findViewById<ConstraintLayout>(R.id.view_opponent_player_serving_first)) { visibility = View.VISIBLE }
            } else group(findViewById<TextView>(R.id.header_serving_first), findViewById<ConstraintLayout>(R.id.view_tracked_player_serving_first), findViewById<ConstraintLayout>(R.id.view_opponent_player_serving_first)) { visibility = View.GONE }
        }
    }

    private fun updateTrackMatchButtonState() {
        val initialScores = viewModel.selectedInitialScores.value
        val scoringRule = viewModel.selectedScoringRule.value
        // Counts the sets already decided in the initial score; sets in any other state count
        // toward neither total.
        val winningPlayerScore = initialScores?.count { it.state == State.WON } ?: 0
        val losingPlayerScore = initialScores?.count { it.state == State.LOST } ?: 0
        // With setsToWin 2 and two sets WON, winningPlayerScore is 2, so the match is already over
        // and the button is disabled. A null score list or scoring rule makes this false.
        val scoreAlreadyFinished: Boolean = initialScores?.let { scoringRule?.let { (winningPlayerScore >= it.setsToWin) || (losingPlayerScore >= it.setsToWin) } } ?: false

        //A match cannot be tracked without a tracking mode, scoring rule, players, and who is serving first
        requireView().findViewById<MaterialButton>(R.id.button_start_tracking).isEnabled = !(viewModel.selectedTrackingMode.value == null
                || viewModel.selectedScoringRule.value == null
                || viewModel.selectedTrackedPlayer.value == null
                || viewModel.selectedOpponentPlayer.value == null
                || viewModel.selectedIsTrackedPlayerFirstServer.value == null
                || scoreAlreadyFinished)
    }

    companion object {
        /**
         * Creates the fragment without arguments; all of its state comes from the shared view
         * model.
         */
        fun newInstance() = AddMatchTrackingFragment()
    }
}
