package com.pridero.android.trackmatch

import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.extension.dpToPx
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.models.State
import java.util.HashMap
import java.util.NavigableMap
import java.util.TreeMap

class TrackMatchMomentumFragment : InjectableFragment() {

    private val trackingViewMap = HashMap<String, MomentumGraphView>()

    internal val trackingGraphScrollMap: NavigableMap<Int, MomentumGraphView> = TreeMap()

    /**
     * Lays out the score labels, guidelines, points and notes of the whole match on the momentum graph.
     */
    private suspend fun setupGraph(tracking: MatchTracking) {
        // The scroll map is rebuilt on every call, but views already attached keep their old
        // constraints. Each "parent == null" check makes a repeated call add only views that are
        // new.
        trackingGraphScrollMap.clear()

        var lastPointView: MomentumGraphView? = null
        var lastGameGuidelineView: MomentumGraphView? = null
        var lastPointScoredByTrackedPlayer = false
        var scrollX = 0

        val initialScoreView = getGameScoreView("initial-score", "0-0", false)
        if (initialScoreView.view.parent == null) {
            initialScoreView.params.marginStart = resources.getDimensionPixelSize(R.dimen.momentum_graph_space_start)
            initialScoreView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID

            addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), initialScoreView)
        }

        val gameGuidelineViewInitial = getGameGuidelineView("initial-guideline")
        // If the initial guideline is already attached, the start space still holds the offset
        // computed on the first run, so its width seeds scrollX.
        if (gameGuidelineViewInitial.view.parent != null) {
            // the graph is already set up, so continue from the existing start space
            scrollX += requireView().findViewById<Space>(R.id.momentum_graph_space_start).layoutParams.width
        } else {
            gameGuidelineViewInitial.params.startToStart = initialScoreView.view.id
            gameGuidelineViewInitial.params.endToEnd = initialScoreView.view.id
            gameGuidelineViewInitial.params.bottomToTop = initialScoreView.view.id

            addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), gameGuidelineViewInitial)

            // The start offset ends at the middle of the "0-0" label, so the first guideline is
            // centred under it.
            scrollX += initialScoreView.params.marginStart + initialScoreView.view.measuredWidth / 2
            val spaceStartParams = requireView().findViewById<Space>(R.id.momentum_graph_space_start).layoutParams
            spaceStartParams.width = scrollX
            // Layout params are only handed back to the Space on the UI thread, because this
            // suspend function may run elsewhere.
            runOnUIThread { requireView().findViewById<Space>(R.id.momentum_graph_space_start).layoutParams = spaceStartParams }
        }

        val guidelineWidth = resources.getDimension(R.dimen.momentum_graph_game_guideline_line_width).toInt()
        val gameWidth = dpToPx(100)
        var gameStartX = scrollX

        // Sets and games are walked in reverse so the graph is drawn left to right from the first
        // set. This assumes the lists hold the newest entry first.
        val sets = tracking.sets.reversed()
        sets.forEachIndexed { setIndex, set ->
            val games = set.games.reversed()
            games.forEachIndexed { gameIndex, game ->
                if (game.data.state == State.FINISHED && game.points.isEmpty()
                    && game.data.trackedPlayerGamesWonInSet > -1 && game.data.opponentPlayerGamesWonInSet > -1) {
                    // finished game without tracked points: drawn as a score jump of a fixed width
                    scrollX += gameWidth

                    val gameGuidelineView = getGameGuidelineView(game.data.uuid + "-guideline")
                    val gameScoreView = getGameScoreView(game.data.uuid + "-score", game.scores,
                        (set.data.state == State.WON || set.data.state == State.LOST) && gameIndex == games.lastIndex)

                    if (gameGuidelineView.view.parent == null) {
                        gameGuidelineView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        gameGuidelineView.params.marginStart = scrollX
                        gameGuidelineView.params.bottomToTop = gameScoreView.view.id

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), gameGuidelineView)
                    }

                    if (gameScoreView.view.parent == null) {
                        gameScoreView.measure()
                        gameScoreView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        // The score label is centred on its guideline. This needs measure() first,
                        // or measuredWidth may still be 0.
                        gameScoreView.params.marginStart = gameGuidelineView.params.marginStart - gameScoreView.view.measuredWidth / 2

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), gameScoreView)
                    }

                    val jumpScoreLabelView = getJumpScoreLabelView(game.data.uuid + "-jump")
                    if (jumpScoreLabelView.view.parent == null) {
                        jumpScoreLabelView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        // The jump label and its guideline span the gap from the previous game's
                        // end to this guideline, and are read before gameStartX is advanced.
                        jumpScoreLabelView.params.marginStart = gameStartX
                        jumpScoreLabelView.params.width = gameWidth

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), jumpScoreLabelView)
                    }

                    val jumpScoreGuidelineView = getJumpScoreGuidelineView(game.data.uuid + "-jump-guideline")
                    if (jumpScoreGuidelineView.view.parent == null) {
                        jumpScoreGuidelineView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        jumpScoreGuidelineView.params.marginStart = gameStartX
                        jumpScoreGuidelineView.params.width = gameWidth
                        jumpScoreGuidelineView.params.topToTop = requireView().findViewById<View>(R.id.points_guideline).id

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical), jumpScoreGuidelineView)
                    }

                    gameStartX = scrollX
                    // The chain is broken after a jump, so the next tracked point is placed by
                    // absolute margin after the jump instead of chaining to a point before it.
                    lastPointView = null
                    lastGameGuidelineView = gameGuidelineView
                    return@forEachIndexed
                }

                game.points.reversed().forEach { point ->
                    val isPointScoredByTrackedPlayer = point.data.isPointScoredByTrackedPlayer
                    val pointView = getPointView(point.data.uuid, isPointScoredByTrackedPlayer)
                    if (pointView.view.parent == null) {
                        val lastPointViewId = lastPointView?.view?.id
                        if (lastPointViewId != null) {
                            // chain the point to the previous one, up or down depending on who scored
                            pointView.params.startToEnd = lastPointViewId
                            // Each branch stacks the new point against the previous one by who
                            // scored. An opponent point after an opponent point goes below it,
                            // after a tracked point it shares the top edge. A tracked point after
                            // an opponent point shares the bottom edge, after a tracked point it
                            // goes above.
                            if (!isPointScoredByTrackedPlayer && !lastPointScoredByTrackedPlayer) {
                                pointView.params.topToBottom = lastPointViewId
                            } else if (!isPointScoredByTrackedPlayer && lastPointScoredByTrackedPlayer) {
                                pointView.params.topToTop = lastPointViewId
                            } else if (isPointScoredByTrackedPlayer && !lastPointScoredByTrackedPlayer) {
                                pointView.params.bottomToBottom = lastPointViewId
                            } else if (isPointScoredByTrackedPlayer && lastPointScoredByTrackedPlayer) {
                                pointView.params.bottomToTop = lastPointViewId
                            }
                        } else {
                            // Only the first point of a run is placed by absolute margin, with
                            // guidelineWidth added so it starts just past the guideline. Every
                            // later point hangs off its predecessor.
                            pointView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            pointView.params.marginStart = scrollX + guidelineWidth
                            if (point.data.isPointScoredByTrackedPlayer) {
                                pointView.params.bottomToTop = requireView().findViewById<View>(R.id.points_guideline).id
                            } else {
                                pointView.params.topToBottom = requireView().findViewById<View>(R.id.points_guideline).id
                            }
                        }

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical), pointView)
                    }

                    if (lastPointView != null) {
                        // The previous point's note is raised above the new point, so a later
                        // point view does not hide it.
                        val lastPointNoteView = trackingViewMap[lastPointView?.uuid?.let { "$it-note" }]
                        runOnUIThread { lastPointNoteView?.view?.bringToFront() }
                    }

                    val pointNoteView = getPointNoteView(point.data.uuid + "-note", point)
                    // A note view is attached only if the notes have text other than whitespace.
                    // If an attached note's text is emptied, the view is hidden rather than
                    // removed.
                    if (pointNoteView.view.parent == null && point.data.notes.trim().isNotEmpty()) {
                        pointNoteView.params.startToStart = pointView.view.id
                        pointNoteView.params.marginStart = getPointNoteMargin()[0]
                        if (isPointScoredByTrackedPlayer) {
                            pointNoteView.params.bottomToBottom = pointView.view.id
                            pointNoteView.params.bottomMargin = getPointNoteMargin()[1]
                        } else {
                            pointNoteView.params.topToTop = pointView.view.id
                            pointNoteView.params.topMargin = getPointNoteMargin()[1]
                        }

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical), pointNoteView)
                        runOnUIThread { pointNoteView.view.visibility = View.VISIBLE }
                    } else if (pointNoteView.view.parent != null && point.data.notes.trim().isEmpty()) {
                        runOnUIThread { pointNoteView.view.visibility = View.GONE }
                    } else {
                        runOnUIThread { pointNoteView.view.bringToFront() }
                    }

                    scrollX += pointView.params.width
                    // The first point is keyed at 0 rather than at its end position, so a floor
                    // lookup for any offset before the second point still finds a view.
                    if (trackingGraphScrollMap.isEmpty()) {
                        trackingGraphScrollMap[0] = pointView
                    } else {
                        // Later points are keyed by the x position where they end, so the map
                        // gives ascending scroll offsets for floor and ceiling lookups.
                        trackingGraphScrollMap[scrollX] = pointView
                    }

                    lastPointScoredByTrackedPlayer = isPointScoredByTrackedPlayer
                    lastPointView = pointView
                }

                val lastPointViewId = lastPointView?.view?.id
                // A game still being tracked gets no closing guideline or score. A game with no
                // point drawn yet also gets none.
                if (game.data.state != State.TRACKING && lastPointViewId != null) {
                    // a finished game takes at least the width of a game
                    if (game.data.state == State.FINISHED && scrollX - gameStartX < gameWidth) {
                        scrollX = gameStartX + gameWidth
                    }

                    val gameGuidelineView = getGameGuidelineView(game.data.uuid + "-guideline")
                    val gameScoreView = getGameScoreView(game.data.uuid + "-score",
                        if (game.data.state == State.FINISHED) "" else game.scores,
                        (set.data.state == State.WON || set.data.state == State.LOST) && gameIndex == games.lastIndex)

                    if (gameGuidelineView.view.parent == null) {
                        gameGuidelineView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        gameGuidelineView.params.marginStart = scrollX
                        gameGuidelineView.params.bottomToTop = gameScoreView.view.id

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), gameGuidelineView)
                    }

                    if (gameScoreView.view.parent == null) {
                        gameScoreView.measure()
                        gameScoreView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        gameScoreView.params.marginStart = gameGuidelineView.params.marginStart - gameScoreView.view.measuredWidth / 2

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), gameScoreView)
                    }

                    gameStartX = scrollX
                    lastGameGuidelineView = gameGuidelineView
                }
            }

            val setLabelView = getSetLabelView(set.data.uuid + "-label", set.setName)
            // The set label starts after the guideline that ends the previous set. For the first
            // set this is the initial guideline, and for later ones it is the guideline of the
            // previous set's first listed game. With the reversed order, that is the last game
            // played in that set.
            val previousGameGuidelineView = if (setIndex == 0) {
                trackingViewMap["initial-guideline"]
            } else {
                trackingViewMap[sets[setIndex - 1].games.firstOrNull()?.data?.uuid?.let { "$it-guideline" }]
            }
            // The label is skipped when no such guideline exists, for example when the previous
            // set has no games.
            if (previousGameGuidelineView != null && setLabelView.view.parent == null) {
                setLabelView.params.startToEnd = previousGameGuidelineView.view.id

                addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), setLabelView)
            }
        }

        // The end space hangs off the last point or guideline so the content can scroll past it.
        // With neither, nothing more is drawn, including serving markers.
        val lastView = lastPointView?.view ?: lastGameGuidelineView?.view ?: return
        val spaceEndParams = requireView().findViewById<Space>(R.id.momentum_graph_space_end).layoutParams
                as? ConstraintLayout.LayoutParams ?: return
        spaceEndParams.startToEnd = lastView.id
        runOnUIThread { requireView().findViewById<Space>(R.id.momentum_graph_space_end).layoutParams = spaceEndParams }

        // serving markers are added once every game view is in place
        sets.forEachIndexed { setIndex, set ->
            val games = set.games.reversed()
            games.forEachIndexed { gameIndex, game ->
                if (game.data.state == State.FINISHED && game.points.isEmpty()
                    && game.data.trackedPlayerGamesWonInSet > -1 && game.data.opponentPlayerGamesWonInSet > -1
                    || !game.isTrackedPlayerFirstPointServer) {
                    return@forEachIndexed
                }

                addGameServingView(game, gameIndex, setIndex, games, sets, initialScoreView.view.id)
            }
        }

        runOnUIThread {
            // The graph scrolls to the end of the last point only when at least one point was
            // drawn.
            if (lastPointView != null) {
                requireView().findViewById<View>(R.id.momentum_graph_container_horizontal).scrollTo(scrollX, 0)
            }
        }
    }
}
