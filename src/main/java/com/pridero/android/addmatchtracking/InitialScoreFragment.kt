/*
 * Lets the user enter or adjust the game counts of up to five sets between a tracked player and an
 * opponent, then passes the resulting list to the hosting context. Arguments written by
 * newInstance are read back through getters on every access. setupViews wires the set cells, add
 * icons, number pickers and buttons, then setInitialSetScores fills the working list with copies.
 * Selecting a set opens a bottom drawer whose pickers edit it; confirm, delete, add and reset
 * change setScores, refreshViewWithSetScores redraws the rows and buttons, and setSelectedScoreIdx
 * redraws the selection. The Done menu item runs finalizeSelection, which rejects unfinished
 * earlier sets before calling Callback.
 */
package com.pridero.android.addmatchtracking

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.shawnlin.numberpicker.NumberPicker
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.extension.hide
import com.pridero.android.extension.show
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.bo.SetTypeTracking
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.ScoringRule
import com.pridero.android.persistence.models.SetType
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.room.AppDatabase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class InitialScoreFragment : InjectableFragment() {
    companion object {
        private const val ARG_SCORING_RULE = "SCORING_RULE"
        private const val ARG_TRACKED_PLAYER = "TRACKED_PLAYER"
        private const val ARG_OPPONENT_PLAYER = "OPPONENT_PLAYER"
        private const val ARG_PREVIOUS_SET_SCORES = "PREVIOUS_SET_SCORES"
        private const val ARG_MIN_SET_SCORES = "MIN_SET_SCORES"
        private const val ARG_IS_INITIAL_SCORE = "IS_INITIAL_SCORE"

        /**
         * Both lists are wrapped in ArrayList because putSerializable needs a Serializable value
         * and the List interface does not promise one; a null list is stored as null and read back
         * as null by the getters below.
         */
        fun newInstance(
            scoringRule: ScoringRule,
            trackedPlayer: Player,
            opponentPlayer: Player,
            previousSetScores: List<SetScore>?,
            minSetScores: List<SetScore>?,
            isInitialScore: Boolean
        ): InitialScoreFragment {
            // Arguments are stored in a Bundle, so they are restored if the system recreates the
            // fragment.
            val fragment = InitialScoreFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_SCORING_RULE, scoringRule)
                putSerializable(ARG_TRACKED_PLAYER, trackedPlayer)
                putSerializable(ARG_OPPONENT_PLAYER, opponentPlayer)
                putSerializable(ARG_PREVIOUS_SET_SCORES, previousSetScores?.let { ArrayList(it) })
                putSerializable(ARG_MIN_SET_SCORES, minSetScores?.let { ArrayList(it) })
                putBoolean(ARG_IS_INITIAL_SCORE, isInitialScore)
            }
            return fragment
        }
    }

    override val name = "InitialScoreFragment"

    override val viewResourceId = R.layout.fragment_initial_score

    /**
     * The same screen serves two modes: setting the score a match starts from, or jumping the
     * score of a match already in progress.
     */
    override val titleResId: Int? get() = if (isInitialScore) R.string.title_initial_score else R.string.title_jump_score

    @set:Inject
    lateinit var database: AppDatabase

    /**
     * Each getter reads the Bundle again on every call, so these values come back null only if the
     * fragment was created without arguments.
     */
    private val scoringRule get() = arguments?.getSerializable(ARG_SCORING_RULE) as ScoringRule?
    private val trackedPlayer get() = arguments?.getSerializable(ARG_TRACKED_PLAYER) as Player?
    private val opponentPlayer get() = arguments?.getSerializable(ARG_OPPONENT_PLAYER) as Player?

    @Suppress("UNCHECKED_CAST")
    private val previousSetScores get() = arguments?.getSerializable(ARG_PREVIOUS_SET_SCORES) as List<SetScore>?
    @Suppress("UNCHECKED_CAST")
    private val minSetScores get() = arguments?.getSerializable(ARG_MIN_SET_SCORES) as List<SetScore>?
    private val isInitialScore get() = arguments?.getBoolean(ARG_IS_INITIAL_SCORE, true) ?: true

    /**
     * Resolved on first use, not at attach time; a host context that does not implement Callback
     * makes that first use throw ClassCastException.
     */
    private val callback: Callback by lazy { context as Callback }
    interface Callback {
        fun onInitialScoreSelected(setScores: List<SetScore>)
    }

    /**
     * Working copy edited on the main thread; selectedSetScoreIdx is an index into it, or null
     * while no set is being edited and the drawer is hidden.
     */
    private var setScores: MutableList<SetScore> = mutableListOf()
    private var selectedSetScoreIdx: Int? = null
    /**
     * The IO scope serves only the database lookup in addSetScore; its result is handed back
     * through mainScope.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.done -> {
                finalizeSelection()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The first item of menu_done is the Done action handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
        val checkItem = menu.getItem(0)
        checkItem.isEnabled = true
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        // A set still being built when the screen closes is dropped, so no block touches its
        // views once it is gone.
        backgroundScope.cancel()
        mainScope.cancel()
        super.onDestroy()
    }

    override fun onViewInflated(root: View) {
        // Without this flag the fragment's onCreateOptionsMenu is not called and the Done action
        // never appears.
        setHasOptionsMenu(true)
        super.onViewInflated(root)
        setupViews()
    }

    /**
     * Runs from onViewInflated, so view is already set; every view!! here and in the helpers
     * throws if called with no view.
     */
    private fun setupViews() {
        view!!.findViewById<TextView>(R.id.tv_tracked_player).text = trackedPlayer?.shortName
        view!!.findViewById<TextView>(R.id.tv_opponent_player).text = opponentPlayer?.shortName

        view!!.findViewById<MaterialButton>(R.id.btn_reset_score).setOnClickListener { resetSetScores() }
        view!!.findViewById<ImageView>(R.id.iv_player_add).setOnClickListener { addSetScore() }
        view!!.findViewById<ImageView>(R.id.iv_opponent_add).setOnClickListener { addSetScore() }

        // A player cell and the opponent cell in the same column both select that column's set;
        // the five fixed columns match the five children that refreshViewWithSetScores walks.
        listOf(
                view!!.findViewById<TextView>(R.id.tv_player_set_1),
                view!!.findViewById(R.id.tv_player_set_2),
                view!!.findViewById(R.id.tv_player_set_3),
                view!!.findViewById(R.id.tv_player_set_4),
                view!!.findViewById(R.id.tv_player_set_5)).forEachIndexed { index, v ->
            v.setOnClickListener { setSelectedScoreIdx(index) }
        }

        listOf(
                view!!.findViewById<TextView>(R.id.tv_opponent_set_1),
                view!!.findViewById(R.id.tv_opponent_set_2),
                view!!.findViewById(R.id.tv_opponent_set_3),
                view!!.findViewById(R.id.tv_opponent_set_4),
                view!!.findViewById(R.id.tv_opponent_set_5)).forEachIndexed { index, v ->
            v.setOnClickListener { setSelectedScoreIdx(index) }
        }

        view!!.findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener { setSelectedScoreIdx(null) }
        view!!.findViewById<MaterialButton>(R.id.btn_delete_set).setOnClickListener { deleteSetScore() }
        view!!.findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener { confirmSetScore() }

        // Any picker change re-checks the pending score, so the confirm button follows the current
        // picker values.
        view!!.findViewById<NumberPicker>(R.id.picker_player).setOnValueChangedListener { _, _, _ -> checkScoreValidity() }
        view!!.findViewById<NumberPicker>(R.id.picker_opponent).setOnValueChangedListener { _, _, _ -> checkScoreValidity() }

        // Runs last so every listener is attached before the first refresh and selection.
        setInitialSetScores(previousSetScores)
    }

    private fun setInitialSetScores(initialSetScores: List<SetScore>?) {
        setScores.clear()
        if (initialSetScores != null) {
            // Copies are stored so that edits do not change the argument lists; reset can then
            // restore minSetScores unchanged.
            setScores.addAll(initialSetScores.map { it.copy() })
        }

        refreshViewWithSetScores()

        // Only jump mode opens the last set for editing: with three previous sets it selects index
        // 2; initial mode, or an empty or null list, selects nothing and hides the drawer.
        val selectedIndex =
                if (initialSetScores != null && initialSetScores.isNotEmpty() && !isInitialScore)
                    initialSetScores.size - 1
                else null
        setSelectedScoreIdx(selectedIndex)
    }

    /**
     * Shows one column per set and skips any child that is not a TextView. Add icons disappear
     * once the count equals totalSets; with a null rule that comparison is false and the icons
     * stay visible.
     */
    private fun refreshViewWithSetScores() {
        for (idx in setScores.indices) {
            val trackedPlayerSetView = view!!.findViewById<LinearLayout>(R.id.cont_tracked_player_sets).getChildAt(idx) as? TextView ?: continue
            val opponentPlayerSetView = view!!.findViewById<LinearLayout>(R.id.cont_opponent_player_sets).getChildAt(idx) as? TextView ?: continue
            trackedPlayerSetView.text = setScores[idx].trackedPlayerGames.toString()
            opponentPlayerSetView.text = setScores[idx].opponentPlayerGames.toString()
            trackedPlayerSetView.visibility = View.VISIBLE
            opponentPlayerSetView.visibility = View.VISIBLE
        }

        val numOfSets = setScores.size
        if (numOfSets == scoringRule?.totalSets) {
            view!!.findViewById<ImageView>(R.id.iv_player_add).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.iv_opponent_add).visibility = View.GONE
        } else {
            view!!.findViewById<ImageView>(R.id.iv_player_add).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.iv_opponent_add).visibility = View.VISIBLE
            // Runs only while sets can still be added; when the icons are hidden their enabled
            // state is left as it was.
            updateBtnAddSet()
        }

        // Hides the unused columns, for example columns 2 to 4 when there are two sets, so their
        // cells cannot be tapped for an index outside setScores.
        if (setScores.size != 5) {
            for (idx in setScores.size until 5) {
                view!!.findViewById<LinearLayout>(R.id.cont_tracked_player_sets).getChildAt(idx).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.cont_opponent_player_sets).getChildAt(idx).visibility = View.GONE
            }
        }

        // Reset is enabled when there are more sets than the minimum. Otherwise it depends on the
        // last set: with min games 4 and 3 and a score of 4-3 it stays disabled, while 5-3 enables
        // it.
        if (setScores.size > (minSetScores?.size ?: 0)) {
            view!!.findViewById<MaterialButton>(R.id.btn_reset_score).isEnabled = true
        } else {
            val lastSetScore = setScores.lastOrNull()
            view!!.findViewById<MaterialButton>(R.id.btn_reset_score).isEnabled = lastSetScore != null && (lastSetScore.trackedPlayerGames > lastSetScore.trackedPlayerMinGames || lastSetScore.opponentPlayerGames > lastSetScore.opponentPlayerMinGames)
        }
    }

    private fun setSelectedScoreIdx(idx: Int?) {
        // A non-null index must be below setScores.size. A set whose canEditGames is false cannot
        // be selected, and the selection is cleared instead.
        if (idx == null || setScores[idx].canEditGames) {
            selectedSetScoreIdx = idx
        } else {
            selectedSetScoreIdx = null
        }

        // The loop variable shadows the parameter; the highlight follows selectedSetScoreIdx,
        // which may differ from the requested index after the check above.
        for (idx in 0 until 5) {
            val trackedPlayerSetView = view!!.findViewById<LinearLayout>(R.id.cont_tracked_player_sets).getChildAt(idx) as? TextView ?: continue
            val opponentPlayerSetView = view!!.findViewById<LinearLayout>(R.id.cont_opponent_player_sets).getChildAt(idx) as? TextView ?: continue
            if (selectedSetScoreIdx != null && idx == selectedSetScoreIdx) {
                trackedPlayerSetView.setBackgroundResource(R.drawable.rect_filled_blue_bordered)
                opponentPlayerSetView.setBackgroundResource(R.drawable.rect_filled_blue_bordered)
                trackedPlayerSetView.setTextColor(Color.WHITE)
                opponentPlayerSetView.setTextColor(Color.WHITE)
            } else {
                trackedPlayerSetView.setBackgroundResource(0)
                opponentPlayerSetView.setBackgroundResource(0)
                trackedPlayerSetView.setTextColor(resources.getColor(R.color.primaryTextColor))
                opponentPlayerSetView.setTextColor(resources.getColor(R.color.primaryTextColor))
            }
        }

        if (selectedSetScoreIdx == null) {
            hideSetScoresDrawer()
        } else {
            // This local shadows the list and holds the single selected set. Both pickers get its
            // maxPossibleGames as their upper bound, then its current games.
            val setScores = setScores[selectedSetScoreIdx!!]
            val maxPossibleGames = setScores.maxPossibleGames
            view!!.findViewById<NumberPicker>(R.id.picker_player).maxValue = maxPossibleGames
            view!!.findViewById<NumberPicker>(R.id.picker_opponent).maxValue = maxPossibleGames
            view!!.findViewById<NumberPicker>(R.id.picker_player).value = setScores.trackedPlayerGames
            view!!.findViewById<NumberPicker>(R.id.picker_opponent).value = setScores.opponentPlayerGames

            // Delete is greyed out both by enabled state and by text colour, following
            // canDeleteSet.
            view!!.findViewById<MaterialButton>(R.id.btn_delete_set).isEnabled = setScores.canDeleteSet
            if (setScores.canDeleteSet) {
                view!!.findViewById<MaterialButton>(R.id.btn_delete_set).setTextColor(resources.getColor(R.color.lossIndicationColor))
            } else {
                view!!.findViewById<MaterialButton>(R.id.btn_delete_set).setTextColor(resources.getColor(R.color.disabledTextColor))
            }

            showSetScoresDrawer()
        }
    }

    private fun resetSetScores() {
        // Returns to the minimum scores passed in; a null minimum leaves an empty list.
        setInitialSetScores(minSetScores)
    }

    private fun deleteSetScore() {
        // Sets after the removed index shift one column left; the redraw hides the freed last
        // column before the selection is cleared.
        selectedSetScoreIdx?.let { idx ->
            setScores.removeAt(idx)

            refreshViewWithSetScores()
            setSelectedScoreIdx(null)
        }
    }

    private fun confirmSetScore() {
        selectedSetScoreIdx?.let { idx ->
            val prevTrackedPlayerGames = setScores[idx].trackedPlayerGames
            val prevOpponentPlayerGames = setScores[idx].opponentPlayerGames
            setScores[idx].trackedPlayerGames = view!!.findViewById<NumberPicker>(R.id.picker_player).value
            setScores[idx].opponentPlayerGames = view!!.findViewById<NumberPicker>(R.id.picker_opponent).value
            // updateState recomputes the set's state from the new games; the check below relies on
            // that state.
            setScores[idx].updateState()

            // Only the last set may stay unfinished; otherwise roll the change back
            if (idx < setScores.size - 1 && setScores[idx].state == State.TRACKING) {
                setScores[idx].trackedPlayerGames = prevTrackedPlayerGames
                setScores[idx].opponentPlayerGames = prevOpponentPlayerGames
                setScores[idx].updateState()

                // The selection is kept, so the drawer stays open on the same set for another
                // attempt.
                Toast.makeText(context, R.string.unfinished_set_scores, Toast.LENGTH_LONG).show()
                return
            }

            refreshViewWithSetScores()
            setSelectedScoreIdx(null)
        }
    }

    /**
     * Runs on the IO dispatcher from addSetScore. It returns null, and so adds nothing, when the
     * rule is missing or its set type cannot be found.
     */
    private fun createNextSetScore(): SetScore? {
        val scoringRule = scoringRule ?: return null
        var setType: SetType
        var tieBreakerAt: Int
        var minGamesToWinSet: Int
        // The fifth set may follow its own set type and rules
        if (setScores.size == 4 && scoringRule.lastSetTypeUuid.isNotEmpty()) {
            setType = database.getSetType(scoringRule.lastSetTypeUuid) ?: return null
            tieBreakerAt = scoringRule.lastSetTieBreakerAt
            minGamesToWinSet = scoringRule.lastSetMinGamesToWinSet
        } else {
            setType = database.getSetType(scoringRule.normalSetTypeUuid) ?: return null
            tieBreakerAt = scoringRule.normalSetTieBreakerAt
            minGamesToWinSet = scoringRule.normalSetMinGamesToWinSet
        }

        return SetScore(
                setType = SetTypeTracking(setType),
                tieBreakerAt = tieBreakerAt,
                minGamesToWinSet = minGamesToWinSet
        )
    }

    private fun addSetScore() {
        // The new set is built on the IO dispatcher because it queries the database. The list and
        // the views are only touched in the main-scope block, and only while the list still holds
        // the sets it held at the tap, so a second quick tap adds no second set.
        val setCount = setScores.size
        backgroundScope.launch {
            val setScore = createNextSetScore() ?: return@launch

            mainScope.launch {
                if (setScores.size != setCount) return@launch
                setScores.add(setScore)
                refreshViewWithSetScores()
                // An existing selection is kept; with none, the new set is selected, for example
                // index 2 after two sets. canEditGames can still clear that selection.
                setSelectedScoreIdx(selectedSetScoreIdx ?: setScores.size - 1)
            }
        }
    }

    /**
     * With no selected set the confirm button is disabled; otherwise the selected set's
     * isValidScore judges the current picker values.
     */
    private fun checkScoreValidity() {
        val idx = selectedSetScoreIdx
        if (idx == null) {
            updateBtnConfirmScore(false)
            return
        }

        val trackedPlayerGames = view!!.findViewById<NumberPicker>(R.id.picker_player).value
        val opponentPlayerGames = view!!.findViewById<NumberPicker>(R.id.picker_opponent).value
        val isValidScore = setScores[idx].isValidScore(trackedPlayerGames, opponentPlayerGames)
        updateBtnConfirmScore(isValidScore)
    }

    private fun updateBtnConfirmScore(enabled: Boolean) {
        view!!.findViewById<MaterialButton>(R.id.btn_confirm).apply {
            isEnabled = enabled

            if (enabled) {
                setTextColor(this@InitialScoreFragment.resources.getColor(R.color.primaryColor))
            } else {
                setTextColor(this@InitialScoreFragment.resources.getColor(R.color.disabledTextColor))
            }
        }
    }

    private fun updateBtnAddSet() {
        // A WON set counts for the tracked player and a LOST set for the opponent. With setsToWin
        // 2 and states WON, LOST, WON, the tracked player has 2, so no further set is allowed.
        val trackedPlayerSets = setScores.count { it.state == State.WON }
        val opponentPlayerSets = setScores.count { it.state == State.LOST }
        // A null rule means no set can be added.
        val canAddSet = scoringRule?.let { trackedPlayerSets < it.setsToWin && opponentPlayerSets < it.setsToWin } ?: false

        // A new set can be added only after the last one is finished and the match isn't decided yet
        val isEnabled = (setScores.isEmpty() || setScores.lastOrNull()?.state == State.WON || setScores.lastOrNull()?.state == State.LOST) && canAddSet
        // Both add icons share one enabled state, background and tint, so either icon behaves like
        // the other.
        view!!.findViewById<ImageView>(R.id.iv_player_add).isEnabled = isEnabled
        view!!.findViewById<ImageView>(R.id.iv_player_add).setBackgroundResource(if (isEnabled) R.drawable.rect_transparent_blue_bordered else R.drawable.rect_transparent_gray_bordered)
        view!!.findViewById<ImageView>(R.id.iv_player_add).setColorFilter(ContextCompat.getColor(context!!, if (isEnabled) R.color.primaryColor else R.color.gray), PorterDuff.Mode.SRC_IN)

        view!!.findViewById<ImageView>(R.id.iv_opponent_add).isEnabled = isEnabled
        view!!.findViewById<ImageView>(R.id.iv_opponent_add).setBackgroundResource(if (!isEnabled) R.drawable.rect_transparent_gray_bordered else R.drawable.rect_transparent_blue_bordered)
        view!!.findViewById<ImageView>(R.id.iv_opponent_add).setColorFilter(ContextCompat.getColor(context!!, if (isEnabled) R.color.primaryColor else R.color.gray), PorterDuff.Mode.SRC_IN)
    }

    /**
     * The drawer and its card shadow are always hidden or shown together.
     */
    private fun hideSetScoresDrawer() {
        view!!.findViewById<ConstraintLayout>(R.id.bottom_sheet_container).hide()
        view!!.findViewById<View>(R.id.bottom_sheet_card_shadow).hide()
    }

    private fun showSetScoresDrawer() {
        view!!.findViewById<ConstraintLayout>(R.id.bottom_sheet_container).show()
        view!!.findViewById<View>(R.id.bottom_sheet_card_shadow).show()
    }

    /**
     * Used when the finish dialog is cancelled, reopening the last set for editing; with no sets
     * it does nothing.
     */
    private fun selectLastSetScore() {
        if (setScores.size > 0) {
            setSelectedScoreIdx(setScores.size - 1)
        }
    }

    /**
     * Returns without doing anything when no rule is set.
     */
    private fun finalizeSelection() {
        val rule = scoringRule
        if (rule == null) {
            return
        }

        // States are recomputed first, so the checks below use the current games of every set.
        setScores.forEach { it.updateState() }
        if (setScores.size > 1) {
            // Only sets before the last must be finished; the message uses the set's 1-based
            // number, so a TRACKING second set of three reports set 2.
            setScores.subList(0, setScores.size - 1).forEachIndexed { idx, ss ->
                if (ss.state == State.TRACKING) {
                    Toast.makeText(context, getString(R.string.unfinished_set, idx + 1), Toast.LENGTH_LONG).show()
                    return
                }
            }
        }

        val trackedPlayerSets = setScores.count { it.state == State.WON }
        val opponentPlayerSets = setScores.count { it.state == State.LOST }
        // A decided match needs confirmation before it is passed on; cancelling reopens the last
        // set.
        if (trackedPlayerSets >= rule.setsToWin || opponentPlayerSets >= rule.setsToWin) {
            context?.let { context ->
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.please_confirm)
                builder.setMessage(if (isInitialScore) R.string.initial_to_finish_confirm else R.string.jump_to_finish_confirm)
                // The live mutable list is passed, not a copy.
                builder.setPositiveButton(android.R.string.ok) { _, _ -> callback.onInitialScoreSelected(setScores) }
                builder.setNegativeButton(android.R.string.cancel) { _, _ -> selectLastSetScore() }
                builder.show()
            }
        } else {
            // An undecided score is passed on at once, even if its last set is still being
            // tracked.
            callback.onInitialScoreSelected(setScores)
        }
    }
}
