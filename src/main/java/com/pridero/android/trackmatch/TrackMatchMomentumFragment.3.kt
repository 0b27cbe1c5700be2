package com.pridero.android.trackmatch

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.models.State
import com.pridero.android.widget.ScrollViewCompat

class TrackMatchMomentumFragment: InjectableFragment() {
    // Keep a map of views so that we can re-use when rendering again
    private val trackingViewMap = HashMap<String, MomentumGraphView>()

    // Keep track of the labels for sets
    private val trackingSetLabels: MutableList<MomentumGraphView> = mutableListOf()

    /**
     * To save on computations, only add this once as there's only one serving label for any given game
     */
    private suspend fun addGameServingView(game: GameTracking, gameIndex: Int, setIndex: Int, games: List<GameTracking>, sets: List<MatchSetTracking>, initialScoreViewID: Int) {
        val observingViewUuid = game.data.uuid + "-serving"
        // Returns without placing anything when the fragment is detached; the serving view is
        // cached by a "-serving" suffixed key, so one exists per game.
        val servingView = getServingView(observingViewUuid, game.isTieBreaker(context ?: return)).apply {
            // A null parent means the view was never added, so constraints are set and the view is
            // attached only on first use; later calls only move its end anchor.
            if (this.view.parent == null) {
                // Create the constraints for serving view: horizontally, it starts from the end of the previous score label, or
                // the beginning; vertically it's centered against initial score
                this.params.startToEnd = when {
                    // Use the previous game score label
                    gameIndex > 0 -> {
                        // Falls back to the parent start when the previous game has no score label
                        // yet.
                        trackingViewMap[games[gameIndex - 1].data.uuid + "-score"]?.view?.id ?: ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    // Use the score label of the first game in the previous set
                    setIndex > 0 -> {
                        // Reads the first game of the previous set, so that set's games list must
                        // be non-empty or first() throws.
                        trackingViewMap[sets[setIndex - 1].games.first().data.uuid + "-score"]?.view?.id
                    }
                    // Otherwise anchor to the initial score view
                    else -> null
                } ?: initialScoreViewID

                // Top and bottom both pinned to the initial score view centers the label
                // vertically against it.
                this.params.topToTop = initialScoreViewID
                this.params.bottomToBottom = initialScoreViewID

                addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), this)
            }
        }

        // End it at the start of this game's score label, or at the parent's end while the game is still tracking
        val observingScoreViewId = trackingViewMap[games[gameIndex].data.uuid + "-score"]
        // A finished game with a score label ends the serving view at that label; a tracking game,
        // or one whose label isn't built yet, stretches to the parent end.
        if (game.data.state != State.TRACKING && observingScoreViewId != null) {
            // endToEnd set by an earlier tracking pass is not cleared here, so both end
            // constraints can be present at once.
            servingView.params.endToStart = observingScoreViewId.view.id
        } else {
            servingView.params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }

        // Now update the serving view
        runOnUIThread {
            // Assigning the params again is what makes the layout pick up the changed constraints;
            // it must run on the UI thread.
            servingView.view.layoutParams = servingView.params
        }
    }

    /**
     * Called once to get the view container for the given set; and once it's available, update
     * its content to a given text
     */
    private suspend fun getSetLabelView(uuid: String, text: String): MomentumGraphView {
        // The view is created once per uuid; later calls only replace its text.
        val setLabelView = trackingViewMap.getOrPut(uuid) {

            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                // Margins come as [start, top, end, bottom].
                marginStart = getSetLabelMargin()[0]
                topMargin = getSetLabelMargin()[1]
                marginEnd = getSetLabelMargin()[2]
                bottomMargin = getSetLabelMargin()[3]
            }

            MomentumGraphView(getInflater().inflate(
                R.layout.layout_momentum_graph_set_label,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), false), layoutParams, uuid).also {
                    // Set labels are also kept in their own list, apart from the map lookup.
                    trackingSetLabels.add(it)
            }
        }.apply {
            // Text is updated on every call, including the first, because creation only inflates
            // the layout.
            runOnUIThread {
                (view as? TextView)?.text = text
            }
        }

        return setLabelView
    }

    /**
     * Return the view that contains the jump score label in a game
     */
    private suspend fun getJumpScoreLabelView(uuid: String): MomentumGraphView {
        // Get the label view, or make it
        val labelView = trackingViewMap.getOrPut(uuid) {

            // Place the view at the top of the layout
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                // Same [start, top, end, bottom] order as the set label margins.
                marginStart = getJumpScoreLabelMargin()[0]
                topMargin = getJumpScoreLabelMargin()[1]
                marginEnd = getJumpScoreLabelMargin()[2]
                bottomMargin = getJumpScoreLabelMargin()[3]
            }

            // Not attached to the container here; attachToRoot is false, so placement is left to
            // the caller.
            MomentumGraphView(getInflater().inflate(
                R.layout.layout_momentum_graph_jump_score,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal),
                false), layoutParams, uuid)
        }

        return labelView
    }

    /**
     * Get a guideline to extend for jump score fires
     */
    private fun getJumpScoreGuidelineView(uuid: String): MomentumGraphView  =
        trackingViewMap.getOrPut(uuid) {
            // Inflate the guideline view for the vertical container
            val width = getJumpScoreGuidelineWidthHeight()[0]
            // Size comes as [width, height]; this guideline belongs to the vertical container, not
            // the horizontal one.
            val height = getJumpScoreGuidelineWidthHeight()[1]
            MomentumGraphView(getInflater().inflate(
                R.layout.layout_momentum_graph_jump_score_guideline,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical),
                false), ConstraintLayout.LayoutParams(width, height), uuid)
        }


    /**
     * Return the score container view; a game that closes a set uses the game set score layout
     */
    private suspend fun getGameScoreView(uuid: String, score: String, isGameSet: Boolean): MomentumGraphView {
        // The layout choice only applies on first creation; a cached view keeps its layout even if
        // isGameSet changes later.
        val container = trackingViewMap.getOrPut(uuid) {
            MomentumGraphView(getInflater().inflate(
                if (isGameSet) R.layout.layout_momentum_graph_game_set_score else R.layout.layout_momentum_graph_game_score,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal),
                false), ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        // Score labels sit at the bottom of the horizontal graph.
                        this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }, uuid)
        }

        runOnUIThread {
            (container.view as? TextView)?.text = score

            // Extend the vertical size
            (requireView().findViewById<ScrollViewCompat>(R.id.momentum_graph_scroll_vertical).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The vertical scroll's bottom margin is reserved for the score row; it is set on
                // the first score and refreshed for each set-closing score, whose label can be
                // taller.
                if (isGameSet || this.bottomMargin == 0) {
                    // measuredHeight is zero until the view has been measured, so a label not yet
                    // laid out adds only the container's bottom padding.
                    this.bottomMargin = container.view.measuredHeight + requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal).paddingBottom
                    // Reassigning layoutParams triggers the relayout with the new margin.
                    requireView().findViewById<ScrollViewCompat>(R.id.momentum_graph_scroll_vertical).layoutParams = this
                }
            }
        }

        return container
    }

    /**
     * Return the guideline view for the game background for a momentum graph
     */
    private fun getGameGuidelineView(uuid: String): MomentumGraphView =
        trackingViewMap.getOrPut(uuid) {
            // Size comes as [width, height].
            val guidelineWidth = getGameGuidelineWidthHeight()[0]
            val guidelineHeight = getGameGuidelineWidthHeight()[1]

            MomentumGraphView(getInflater().inflate(
                R.layout.layout_momentum_graph_game_guideline,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal),
                false), ConstraintLayout.LayoutParams(guidelineWidth, guidelineHeight).apply {
                    // Guidelines hang from the top of the horizontal container.
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                },
                uuid)
        }

    /**
     * Returns the view that contains the serving label for a game
     */
    private fun getServingView(uuid: String, isTieBreaker: Boolean): MomentumGraphView =
        trackingViewMap.getOrPut(uuid) {
            // No constraints yet; addGameServingView sets them before attaching the view.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)

            // Return the assembled serving view
            MomentumGraphView(getInflater().inflate(
                R.layout.layout_momentum_graph_game_serving_label,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal),
                false), layoutParams, uuid).also {
                    (it.view as? TextView)?.setText(if (isTieBreaker) { R.string.label_serving_tie_breaker } else { R.string.label_serving })
                }
        }

    /**
     * Return an existing point view, or make one
     */
    private fun getPointView(uuid: String, isPointWon: Boolean): MomentumGraphView =
        trackingViewMap.getOrPut(uuid) {

            // Return the assembled point view
            MomentumGraphView(getInflater().inflate(
                if (isPointWon) R.layout.layout_momentum_graph_point_won else R.layout.layout_momentum_graph_point_lost,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical),
                false), ConstraintLayout.LayoutParams(getPointWidthHeight()[0], getPointWidthHeight()[1]), uuid, isPointWon)
        }
}
