/*
 * Draws a match's momentum graph: it walks the sets, games and points of a MatchTracking and
 * places one inflated view per element in two ConstraintLayout containers, using constraint chains
 * and computed start margins. Every view is cached in trackingViewMap under an element uuid plus a
 * suffix. On a later render, a cached view that is already attached keeps its constraints, and
 * only new views are constrained and added. Graph work runs as suspend code and sends each view
 * change to the main dispatcher through runOnUIThread. It records the x offset of each point in
 * trackingGraphScrollMap and keeps the set label views in a list that the horizontal scroll
 * listener uses to hide labels and fill the current set header.
 */
package com.pridero.android.trackmatch

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.extension.dpToPx
import com.pridero.android.extension.obtainSharedViewModel
import com.pridero.android.extension.snackbar
import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.PointTracking
import com.pridero.android.persistence.models.State
import com.pridero.android.support.PointNotePopup
import com.pridero.android.widget.HorizontalScrollViewCompat
import com.pridero.android.widget.ScrollViewCompat
import java.util.HashMap
import java.util.NavigableMap
import java.util.TreeMap
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Holds state across renders: the cache of views, the scroll map, the set label list, an IO
 * coroutine scope and a mutex. All of these live as long as the fragment instance.
 */
class TrackMatchMomentumFragment : InjectableFragment() {

    /**
     * The suffixes are appended to a set, game or point uuid to form distinct cache keys for each
     * kind of view drawn for that element. The two initial ids are fixed keys for the leading
     * "0-0" score label and its guideline.
     */
    companion object {
        const val GAME_GUIDELINE_INITIAL_UUID = "initial-guideline"
        const val GAME_GUIDELINE_UUID_SUFFIX = "-guideline"
        const val GAME_SCORE_INITIAL_UUID = "initial-score"
        const val GAME_SCORE_UUID_SUFFIX = "-score"
        const val GAME_SERVING_UUID_SUFFIX = "-serving"
        const val JUMP_SCORE_GUIDE_LINE_UUID_SUFFIX = "-jump-guideline"
        const val JUMP_SCORE_LABEL_UUID_SUFFIX = "-jump"
        const val POINT_NOTE_UUID_SUFFIX = "-note"
        const val SET_LABEL_UUID_SUFFIX = "-label"

        fun newInstance() = TrackMatchMomentumFragment()
    }

    override val name: String = "TrackMatchMomentumFragment"
    override val viewResourceId: Int = R.layout.fragment_track_match_momentum

    internal val viewModel by lazy { obtainSharedViewModel(TrackMatchViewModel::class.java) }
    /**
     * Created on first use from the fragment's context at that moment.
     */
    private val inflater by lazy { LayoutInflater.from(context) }

    /**
     * Only isLocked is read in this class: the layout listener in setupViews does nothing while
     * the mutex is held.
     */
    internal val lock = Mutex()
    /**
     * Cancelled in onDetach. Because this val is created only once, any launch made after that
     * cancellation starts in an already cancelled scope.
     */
    internal val backgroundScope = CoroutineScope(Dispatchers.IO)

    // Keep a map of views so that we can re-use when rendering again
    private val trackingViewMap: HashMap<String, MomentumGraphView> = hashMapOf()
    /**
     * Maps the x offset reached after each drawn point to that point's view. setupGraph clears and
     * refills it on every render.
     */
    internal val trackingGraphScrollMap: NavigableMap<Int, MomentumGraphView> = TreeMap()

    // Keep track of the labels for sets
    private val trackingSetLabels = mutableListOf<MomentumGraphView>()

    internal val momentumGraphSpaceTop by lazy {
        resources.getDimensionPixelSize(R.dimen.momentum_graph_space_top)
    }

    internal val momentumGraphSpaceBottom by lazy {
        resources.getDimensionPixelSize(R.dimen.momentum_graph_space_bottom)
    }

    /**
     * Four margins in start, top, end, bottom order, as read back in getSetLabelView.
     */
    private val setLabelMargin by lazy {
        arrayOf(
            resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
            resources.getDimensionPixelSize(R.dimen.activity_vertical_margin_expanded),
            0,
            0
        )
    }

    /**
     * Same start, top, end, bottom order; only the top margin is non-zero.
     */
    private val jumpScoreLabelMargin by lazy {
        arrayOf(
            0,
            resources.getDimensionPixelSize(R.dimen.momentum_jump_label_top_margin),
            0,
            0
        )
    }

    /**
     * The width of 0 is only a starting value; setupGraph overwrites it with the game width before
     * the guideline is added.
     */
    private val jumpScoreGuidelineWidthHeight by lazy {
        arrayOf(
            0,
            resources.getDimensionPixelSize(R.dimen.momentum_graph_point_guideline_height)
        )
    }

    /**
     * A height of 0 is MATCH_CONSTRAINT in ConstraintLayout, so the guideline stretches from the
     * parent top down to the score label it is bottomToTop of.
     */
    private val gameGuidelineWidthHeight by lazy {
        arrayOf(
            resources.getDimensionPixelSize(R.dimen.momentum_graph_game_guideline_line_width),
            0
        )
    }

    // The point height follows the content's height-to-width ratio, capped at the full point size
    private val pointWidthHeight by lazy {
        // Worked example with a point size of 40 px: a content frame of 1000 x 2000 gives a ratio
        // of 0.5, so the height is 40 × 0.5 × 0.9 = 18. A frame taller than it is wide caps the
        // ratio at 1, giving 36. An unmeasured frame (0 x 0) becomes 1/1 and also gives 36.
        // Because the value is lazy, the size is read only once, at the first point view.
        arrayOf(
            resources.getDimensionPixelSize(R.dimen.momentum_graph_point_size),
            ((resources.getDimensionPixelSize(R.dimen.momentum_graph_point_size) *
                    min
                        //The .coerceAtLeast(1) guards against a division by zero
                        ( (requireView().findViewById<FrameLayout>(R.id.content).height.coerceAtLeast(1)) /
                                requireView().findViewById<FrameLayout>(R.id.content).width.coerceAtLeast(1).toFloat(),
                            1f
                        )

                    ).toDouble() * 0.9).toInt()
        )
    }

    /**
     * Applied on all four sides of each note view and counted twice in each note dimension.
     */
    private val pointNotePadding by lazy {
        resources.getDimensionPixelSize(R.dimen.activity_margin_condensed)
    }

    private val pointNoteWidthHeight by lazy {
        arrayOf(
            resources.getDimensionPixelSize(R.dimen.momentum_graph_point_note_width) + 2 * pointNotePadding,
            resources.getDimensionPixelSize(R.dimen.momentum_graph_point_note_height) + 2 * pointNotePadding
        )
    }

    /**
     * Places the centre of the note on a corner of the point. With a point width of 36 and a note
     * width of 40, the margin is (72 − 40) / 2 = 16, so the note spans 16..56 and centres on 36,
     * the point's end edge. The vertical value does the same against the top edge (won) or bottom
     * edge (lost).
     */
    private val pointNoteMargin by lazy {
        arrayOf(
            (2 * pointWidthHeight[0] - pointNoteWidthHeight[0]) / 2,
            (2 * pointWidthHeight[1] - pointNoteWidthHeight[1]) / 2
        )
    }

    /**
     * Reads the PointTracking that getPointNoteView stores in the view tag. A missing tag or null
     * notes shows nothing, and the popup opens only while an activity is attached.
     */
    private val pointNoteClickListener = View.OnClickListener { view ->
        (view?.getTag(R.id.tag) as? PointTracking)
            ?.data
            ?.notes
            ?.let { notes ->
                val popup = PointNotePopup(
                    anchor = view,
                    text = notes
                )
                activity?.windowManager?.let { popup.show(it, statusBarHeight) }
            }
    }

    override val titleResId: Int?
        get() = R.string.tracking_mode_momentum

    /**
     * Looks up the platform dimension by name first. getIdentifier returns 0 when it is not found,
     * and only then is the top of the decor view's visible frame used. The fallback needs an
     * attached activity because of requireActivity.
     */
    private val statusBarHeight: Int
        get() {
            var result = 0
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            } else {
                // Calculate the status bar height
                val rect = Rect()
                val window = requireActivity().window
                window.decorView.getWindowVisibleDisplayFrame(rect)
                result = rect.top
            }
            return result
        }

    /**
     * Listeners are installed before setupObservers, which only posts its work, so that work runs
     * after this method returns.
     */
    override fun onViewInflated(root: View) {
        super.onViewInflated(root)
        setupViews()
        setupObservers()
    }

    /**
     * Cancels any coroutine still running in backgroundScope, including those launched by
     * onScrollChanged.
     */
    override fun onDetach() {
        super.onDetach()
        backgroundScope.cancel()
    }

    private fun setupViews() {
        // Forwards every horizontal scroll to onScrollChanged with the new x position.
        requireView().findViewById<HorizontalScrollViewCompat>(R.id.momentum_graph_scroll_horizontal)
            .setOnScrollListener(object : HorizontalScrollViewCompat.ScrollListener {
                override fun onScrollChange(view: HorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    onScrollChanged(scrollX)
                }
            })

        // Re-runs scroll handling with the current horizontal scroll position whenever the
        // vertical scroll view's bottom edge moves. One such case is getGameScoreView changing its
        // bottom margin. Nothing happens while the view is not visible or while lock is held.
        requireView().findViewById<ScrollViewCompat>(R.id.momentum_graph_scroll_vertical)
            .addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val scrollVertical =
                    requireView().findViewById<ScrollViewCompat>(R.id.momentum_graph_scroll_vertical)
                if (scrollVertical.visibility != View.VISIBLE) return@addOnLayoutChangeListener
                if (lock.isLocked) return@addOnLayoutChangeListener

                if (bottom != oldBottom) onScrollChanged(requireView()
                    .findViewById<HorizontalScrollViewCompat>(R.id.momentum_graph_scroll_horizontal)
                    .scrollX)
            }
    }

    /**
     * Launches ScrollToTrackedPositionAction on the IO scope and invokes it with that launch's
     * scope. The set label update below runs on the calling thread without waiting for it.
     */
    internal fun onScrollChanged(scrollX: Int) {
        backgroundScope.launch {
            ScrollToTrackedPositionAction(this@TrackMatchMomentumFragment, scrollX = scrollX)(this)
        }

        // Set labels scrolled past the left edge are hidden and shown in the current set header instead
        trackingSetLabels.forEach {
            // True when the label's left edge is more than its own width right of the visible left
            // edge. With scrollX 300 and width 120, left 500 gives −80 and the label stays
            // visible. Left 400 gives 20, so the label is hidden and its text goes to the header.
            // Labels are visited in creation order, so the header ends up with the text of the
            // last hidden label in the list.
            if (scrollX - it.view.left + it.view.measuredWidth < 0)
                it.view.visibility = View.VISIBLE
            else {
                requireView().findViewById<TextView>(R.id.current_set)
                    .text = (it.view as? TextView)?.text

                it.view.visibility = View.INVISIBLE
            }
        }
    }

    private fun setupObservers() {
        // Posting to the content frame delays the work until after a layout pass, which
        // pointWidthHeight relies on for the frame's size.
        requireView().findViewById<FrameLayout>(R.id.content).post {
            // `!= false` treats a missing activity the same as a finishing one.
            if (activity?.isFinishing != false) return@post

            // True only when the match is in TRACKING state and the current set's current game has
            // a non-null points list.
            val isInitialLoad = viewModel.match.value?.takeIf { it.data.state == State.TRACKING }
                ?.getCurrentSet()?.currentGame
                ?.points != null

            // runBlocking blocks the posting thread until its block returns. In the initial-load
            // case, the runnable is deferred by one more post, made after the snackbar call.
            runBlocking {
                if (isInitialLoad) {
                    snackbar(R.string.initial_load)
                    requireView().findViewById<HorizontalScrollViewCompat>(R.id.momentum_graph_scroll_horizontal)
                        .post {
                            SetupObserversRunnable(this@TrackMatchMomentumFragment).run()
                        }
                } else {
                    SetupObserversRunnable(this@TrackMatchMomentumFragment).run()
                }
            }
        }
    }

    /**
     * RunOnUiThreadAction built from block is the body that runs on Dispatchers.Main. The calling
     * coroutine suspends until it finishes, so the view changes in setupGraph happen strictly in
     * call order.
     */
    internal suspend fun runOnUIThread(block: () -> Unit) {
        withContext(Dispatchers.Main, RunOnUiThreadAction(block))
    }

    /**
     * Callers check that child.view.parent is null before calling, so a cached view is never added
     * a second time.
     */
    internal suspend fun addToGraph(parent: ViewGroup, child: MomentumGraphView) =
        runOnUIThread {
            AddToGraphAction(parent = parent, child = child)()
        }

    /**
     * Lays out the score labels, guidelines, points and notes of the whole match on the momentum graph.
     */
    internal suspend fun setupGraph(tracking: MatchTracking) {
        // Only the scroll map is rebuilt. Cached views stay attached with the constraints they got
        // when first added, and only views without a parent receive new constraints.
        trackingGraphScrollMap.clear()

        // lastPointView is the anchor for chaining the next point. It is reset to null after a
        // score jump game, so the next point is placed by margin again.
        var lastPointView: MomentumGraphView? = null
        var lastGameGuidelineView: MomentumGraphView? = null
        var lastPointScoredByTrackedPlayer = false
        // Running x position in pixels, advanced by every point, jump game and minimum game width.
        var scrollX = 0

        val initialScoreView = getGameScoreView(GAME_SCORE_INITIAL_UUID, "0-0", false)
        // Only the first render places the initial score, at the start space margin from the
        // parent start.
        if (initialScoreView.view.parent == null) {
            initialScoreView.params.marginStart = resources.getDimensionPixelSize(R.dimen.momentum_graph_space_start)
            initialScoreView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID

            addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), initialScoreView)
        }

        val gameGuidelineViewInitial = getGameGuidelineView(GAME_GUIDELINE_INITIAL_UUID)
        // An attached initial guideline means an earlier render ran, so x resumes from the start
        // space width saved by that render.
        if (gameGuidelineViewInitial.view.parent != null) {
            // the graph is already set up, so continue from the existing start space
            scrollX += requireView().findViewById<Space>(R.id.momentum_graph_space_start).layoutParams.width
        } else {
            gameGuidelineViewInitial.params.startToStart = initialScoreView.view.id
            gameGuidelineViewInitial.params.endToEnd = initialScoreView.view.id
            gameGuidelineViewInitial.params.bottomToTop = initialScoreView.view.id

            addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), gameGuidelineViewInitial)

            // The initial guideline is centred on the initial label through its start and end
            // constraints. With a margin of 16 and a label width of 40, x becomes 16 + 20 = 36,
            // the guideline's centre.
            scrollX += initialScoreView.params.marginStart + initialScoreView.view.measuredWidth / 2
            val spaceStartParams = requireView().findViewById<Space>(R.id.momentum_graph_space_start).layoutParams
            spaceStartParams.width = scrollX
            runOnUIThread(SpaceStartLayoutUpdate(this, spaceStartParams))
        }

        val guidelineWidth = resources.getDimension(R.dimen.momentum_graph_game_guideline_line_width).toInt()
        val gameWidth = dpToPx(100)
        // The x where the current game began, used to place jump labels and to enforce the minimum
        // game width.
        var gameStartX = scrollX

        // Sets, games and points are all drawn in reverse list order, so the last element of each
        // list is placed leftmost.
        val sets = tracking.sets.reversed()
        sets.forEachIndexed { setIndex, set ->
            val games = set.games.reversed()
            games.forEachIndexed { gameIndex, game ->
                if (game.data.state == State.FINISHED && game.points.isEmpty()
                    && game.data.trackedPlayerGamesWonInSet > -1 && game.data.opponentPlayerGamesWonInSet > -1) {
                    // finished game without tracked points: drawn as a score jump of a fixed width
                    scrollX += gameWidth

                    // A game score view is a set score when its set is WON or LOST and this is the
                    // last drawn game of the set. The layout is chosen only when the view is first
                    // inflated.
                    val gameGuidelineView = getGameGuidelineView(game.data.uuid + GAME_GUIDELINE_UUID_SUFFIX)
                    val gameScoreView = getGameScoreView(game.data.uuid + GAME_SCORE_UUID_SUFFIX, game.scores,
                        (set.data.state == State.WON || set.data.state == State.LOST) && gameIndex == games.lastIndex)

                    if (gameGuidelineView.view.parent == null) {
                        gameGuidelineView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        // The guideline sits at the end of the fixed-width block, because scrollX
                        // already includes gameWidth.
                        gameGuidelineView.params.marginStart = scrollX
                        gameGuidelineView.params.bottomToTop = gameScoreView.view.id

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), gameGuidelineView)
                    }

                    if (gameScoreView.view.parent == null) {
                        // Measured again after getGameScoreView has set the new text on the UI
                        // thread, so the measured width matches that text.
                        gameScoreView.measure()
                        gameScoreView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        // Centres the label on its guideline: a guideline at 400 and a label 60
                        // wide give a margin of 370.
                        gameScoreView.params.marginStart = gameGuidelineView.params.marginStart - gameScoreView.view.measuredWidth / 2

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), gameScoreView)
                    }

                    val jumpScoreLabelView = getJumpScoreLabelView(game.data.uuid + JUMP_SCORE_LABEL_UUID_SUFFIX)
                    if (jumpScoreLabelView.view.parent == null) {
                        jumpScoreLabelView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        // The jump label and its guideline span the whole block, from gameStartX
                        // to gameStartX + gameWidth.
                        jumpScoreLabelView.params.marginStart = gameStartX
                        jumpScoreLabelView.params.width = gameWidth

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), jumpScoreLabelView)
                    }

                    val jumpScoreGuidelineView = getJumpScoreGuidelineView(game.data.uuid + JUMP_SCORE_GUIDE_LINE_UUID_SUFFIX)
                    if (jumpScoreGuidelineView.view.parent == null) {
                        jumpScoreGuidelineView.params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        jumpScoreGuidelineView.params.marginStart = gameStartX
                        jumpScoreGuidelineView.params.width = gameWidth
                        // This guideline goes in the vertical container, top-aligned with
                        // points_guideline.
                        jumpScoreGuidelineView.params.topToTop = requireView().findViewById<View>(R.id.points_guideline).id

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical), jumpScoreGuidelineView)
                    }

                    // The return works as a continue: it skips the point drawing below and moves
                    // on to the next game.
                    gameStartX = scrollX
                    lastPointView = null
                    lastGameGuidelineView = gameGuidelineView
                    return@forEachIndexed
                }

                game.points.reversed().forEach { point ->
                    val isPointScoredByTrackedPlayer = point.data.isPointScoredByTrackedPlayer
                    // The won or lost layout is chosen only when the view is inflated; a cached
                    // view keeps it.
                    val pointView = getPointView(point.data.uuid, isPointScoredByTrackedPlayer)
                    if (pointView.view.parent == null) {
                        val lastPointViewId = lastPointView?.view?.id
                        // Two points by the same scorer in a row step one full point height
                        // further up (won) or down (lost). A change of scorer aligns the new
                        // point's top or bottom with the previous point, so it stays at the same
                        // level.
                        if (lastPointViewId != null) {
                            // chain the point to the previous one, up or down depending on who scored
                            pointView.params.startToEnd = lastPointViewId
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
                            // The first point of the graph, or the first after a jump game, is
                            // placed by margin just past the current guideline: above
                            // points_guideline if won, below it if lost.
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
                        // The literal "-note" is the same text as POINT_NOTE_UUID_SUFFIX, so this
                        // finds the previous point's note view in the cache.
                        val lastPointNoteView = trackingViewMap[lastPointView?.uuid?.let { "$it-note" }]
                        runOnUIThread(BringLastPointNoteToFront(lastPointNoteView))
                    }

                    // A note view is cached for every point, even one without notes, and each call
                    // re-tags it with the current point.
                    val pointNoteView = getPointNoteView(point.data.uuid + POINT_NOTE_UUID_SUFFIX, point)
                    // A note view is attached only if the notes have text other than whitespace.
                    // If an attached note's text is emptied, the view is removed, so a note
                    // written again is attached anew.
                    if (pointNoteView.view.parent == null && point.data.notes.trim().isNotEmpty()) {
                        pointNoteView.params.startToStart = pointView.view.id
                        pointNoteView.params.marginStart = pointNoteMargin[0]
                        if (isPointScoredByTrackedPlayer) {
                            pointNoteView.params.bottomToBottom = pointView.view.id
                            pointNoteView.params.bottomMargin = pointNoteMargin[1]
                        } else {
                            pointNoteView.params.topToTop = pointView.view.id
                            pointNoteView.params.topMargin = pointNoteMargin[1]
                        }

                        addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical), pointNoteView)
                        // Made visible after attaching, since a cached note view may be attached
                        // again after an earlier removal.
                        runOnUIThread { pointNoteView.view.visibility = View.VISIBLE }
                    } else if (pointNoteView.view.parent != null && point.data.notes.trim().isEmpty()) {
                        runOnUIThread(RemovePointNoteView(pointNoteView))
                    } else {
                        // This branch covers two cases: an attached note that still has text, and
                        // an unattached view whose notes are blank.
                        runOnUIThread(PointNoteBringToFrontAgain(pointNoteView))
                    }

                    // Added for cached and new points alike, so all offsets are recomputed on
                    // every render.
                    scrollX += pointView.params.width
                    // The first point is keyed 0, and each later point is keyed by the x reached
                    // after it. Starting at 36 with a width of 40, the keys are 0, 116, 156 and so
                    // on.
                    if (trackingGraphScrollMap.isEmpty()) {
                        trackingGraphScrollMap[0] = pointView
                    } else {
                        trackingGraphScrollMap[scrollX] = pointView
                    }

                    lastPointScoredByTrackedPlayer = isPointScoredByTrackedPlayer
                    lastPointView = pointView
                }

                // lastPointView is not reset between games, so a non-tracking game with no points
                // still gets a boundary when an earlier game drew points.
                val lastPointViewId = lastPointView?.view?.id
                if (game.data.state != State.TRACKING && lastPointViewId != null) {
                    // a finished game takes at least the width of a game
                    if (game.data.state == State.FINISHED && scrollX - gameStartX < gameWidth) {
                        scrollX = gameStartX + gameWidth
                    }

                    val gameGuidelineView = getGameGuidelineView(game.data.uuid + GAME_GUIDELINE_UUID_SUFFIX)
                    // Finished games get an empty label; other non-tracking games show
                    // game.scores.
                    val gameScoreView = getGameScoreView(game.data.uuid + GAME_SCORE_UUID_SUFFIX,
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

                    // The next game starts at this boundary.
                    gameStartX = scrollX
                    lastGameGuidelineView = gameGuidelineView
                }
            }

            // There is one label per set, and its text is refreshed on every render.
            val setLabelView = getSetLabelView(set.data.uuid + SET_LABEL_UUID_SUFFIX, set.setName)
            // games.firstOrNull() of the previous set is that set's last drawn game. If that game
            // has no cached guideline yet, the lookup is null and the label is not added on this
            // render.
            val previousGameGuidelineView = if (setIndex == 0) {
                trackingViewMap[GAME_GUIDELINE_INITIAL_UUID]
            } else {
                trackingViewMap[sets[setIndex - 1].games.firstOrNull()?.data?.uuid?.let { it + GAME_GUIDELINE_UUID_SUFFIX }]
            }
            if (previousGameGuidelineView != null && setLabelView.view.parent == null) {
                setLabelView.params.startToEnd = previousGameGuidelineView.view.id

                addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), setLabelView)
            }
        }

        // With no point and no guideline drawn, the method stops here, so no serving views are
        // placed and no SetupHorizontalGraphAction runs.
        val lastView = lastPointView?.view ?: lastGameGuidelineView?.view ?: return
        val spaceEndParams = requireView().findViewById<Space>(R.id.momentum_graph_space_end).layoutParams
                as? ConstraintLayout.LayoutParams ?: return
        // The end space follows the last drawn point or guideline.
        spaceEndParams.startToEnd = lastView.id
        runOnUIThread(SpaceEndLayoutUpdate(this, spaceEndParams))

        // serving markers are added once every game view is in place
        sets.forEachIndexed { setIndex, set ->
            val games = set.games.reversed()
            games.forEachIndexed { gameIndex, game ->
                if (game.data.state == State.FINISHED && game.points.isEmpty()
                    && game.data.trackedPlayerGamesWonInSet > -1 && game.data.opponentPlayerGamesWonInSet > -1
                    || !game.isTrackedPlayerFirstPointServer()) {
                    return@forEachIndexed
                }

                addGameServingView(game, gameIndex, setIndex, games, sets, initialScoreView.view.id)
            }
        }

        // The containers are shown and scrolled to the newest point while the match is tracked
        runOnUIThread(SetupHorizontalGraphAction(this, tracking, lastPointView, scrollX))
    }

    /**
     * To save on computations, only add this once as there's only one serving label for any given game
     */
    private suspend fun addGameServingView(game: GameTracking, gameIndex: Int, setIndex: Int, games: List<GameTracking>, sets: List<MatchSetTracking>, initialScoreViewID: Int) {
        // If the context is gone, the whole method returns before anything is added.
        val servingViewUuid = game.data.uuid + GAME_SERVING_UUID_SUFFIX
        // The label text, serving or tie-breaker, is fixed when the view is first inflated.
        val servingView = getServingView(servingViewUuid, game.isTieBreaker(context ?: return)).apply {
            if (this.view.parent == null) {
                // Create the constraints for serving view: horizontally, it starts from the end of the previous score label, or
                // the beginning; vertically it's centered against initial score
                this.params.startToEnd = when {
                    // Use the previous game score label
                    gameIndex > 0 -> {
                        // The score label of the previously drawn game in this set. If it is not
                        // cached, PARENT_ID is used, and initialScoreViewID is not applied in that
                        // case.
                        trackingViewMap[games[gameIndex - 1].data.uuid + GAME_SCORE_UUID_SUFFIX]?.view?.id ?: ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    // Use the score label of the first game in the previous set
                    setIndex > 0 -> {
                        // first() needs the previous set to hold at least one game; it is that
                        // set's last drawn game.
                        trackingViewMap[sets[setIndex - 1].games.first().data.uuid + GAME_SCORE_UUID_SUFFIX]?.view?.id
                    }
                    // Otherwise anchor to the initial score view
                    else -> null
                } ?: initialScoreViewID

                // Vertically centred on the initial score label.
                this.params.topToTop = initialScoreViewID
                this.params.bottomToBottom = initialScoreViewID

                addToGraph(requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), this)
            }
        }

        // End it at the start of this game's score label, or at the parent's end while the game is still tracking
        val gameScoreView = trackingViewMap[games[gameIndex].data.uuid + GAME_SCORE_UUID_SUFFIX]
        // This runs on every render, even for an attached view, so a game that stops tracking gets
        // its end constraint on its own score label.
        if (game.data.state != State.TRACKING && gameScoreView != null) {
            servingView.params.endToStart = gameScoreView.view.id
        } else {
            servingView.params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }

        // Now update the serving view
        runOnUIThread(GameServingLayoutUpdate(servingView))
    }

    /**
     * Called once to get the view container for the given set; and once it's available, update
     * its content to a given text
     */
    private suspend fun getSetLabelView(uuid: String, text: String): MomentumGraphView {
        // trackingSetLabels gains an entry only when the view is first created, so it holds one
        // entry per set label uuid.
        val setLabelView = trackingViewMap.getOrPut(uuid) {

            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = setLabelMargin[0]
                topMargin = setLabelMargin[1]
                marginEnd = setLabelMargin[2]
                bottomMargin = setLabelMargin[3]
            }

            MomentumGraphView(inflater.inflate(
                R.layout.layout_momentum_graph_set_label,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal), false), layoutParams, uuid).also {
                    trackingSetLabels.add(it)
            }
        }.apply {
            // The text is updated on every call, and the call waits until the UI thread has
            // applied it.
            runOnUIThread(SetLabelTextAction(this, text))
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
                // Anchored to the parent top, with the top margin from jumpScoreLabelMargin.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = jumpScoreLabelMargin[0]
                topMargin = jumpScoreLabelMargin[1]
                marginEnd = jumpScoreLabelMargin[2]
                bottomMargin = jumpScoreLabelMargin[3]
            }

            MomentumGraphView(inflater.inflate(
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
            val width = jumpScoreGuidelineWidthHeight[0]
            // The height comes from the point guideline dimension; the width is set later by
            // setupGraph.
            val height = jumpScoreGuidelineWidthHeight[1]
            MomentumGraphView(inflater.inflate(
                R.layout.layout_momentum_graph_jump_score_guideline,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical),
                false), ConstraintLayout.LayoutParams(width, height), uuid)
        }


    /**
     * Return the score container view; a game that closes a set uses the game set score layout
     */
    private suspend fun getGameScoreView(uuid: String, score: String, isGameSet: Boolean): MomentumGraphView {
        // Whether the label uses the set score layout depends on isGameSet at first inflation
        // only.
        val container = trackingViewMap.getOrPut(uuid) {
            MomentumGraphView(inflater.inflate(
                if (isGameSet) R.layout.layout_momentum_graph_game_set_score else R.layout.layout_momentum_graph_game_score,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal),
                false), ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }, uuid)
        }

        // Runs on the main thread and returns only after the text and margin changes are applied.
        runOnUIThread {
            (container.view as? TextView)?.text = score

            // Extend the vertical size
            (requireView().findViewById<ScrollViewCompat>(R.id.momentum_graph_scroll_vertical).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The vertical scroll view's bottom margin is set to the label height plus the
                // horizontal container's bottom padding, for example 48 + 8 = 56. This happens for
                // every set score label, and for other labels only while the margin is still 0.
                if (isGameSet || this.bottomMargin == 0) {
                    this.bottomMargin = container.view.measuredHeight + requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal).paddingBottom
                    // Assigning the layout params again makes the view lay out anew. That moves
                    // its bottom, which the listener in setupViews reacts to.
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
            // The width is the line width dimension; the height is 0, filled in by constraints.
            val guidelineWidth = gameGuidelineWidthHeight[0]
            val guidelineHeight = gameGuidelineWidthHeight[1]

            MomentumGraphView(inflater.inflate(
                R.layout.layout_momentum_graph_game_guideline,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal),
                false), ConstraintLayout.LayoutParams(guidelineWidth, guidelineHeight).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                },
                uuid)
        }

    /**
     * Returns the view that contains the serving label for a game
     */
    private fun getServingView(uuid: String, isTieBreaker: Boolean): MomentumGraphView =
        trackingViewMap.getOrPut(uuid) {
            // Both dimensions wrap their content. Start, end, top and bottom constraints are set
            // in addGameServingView.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)

            // Return the assembled serving view
            MomentumGraphView(inflater.inflate(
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
            MomentumGraphView(inflater.inflate(
                if (isPointWon) R.layout.layout_momentum_graph_point_won else R.layout.layout_momentum_graph_point_lost,
                requireView().findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical),
                false), ConstraintLayout.LayoutParams(pointWidthHeight[0], pointWidthHeight[1]), uuid, isPointWon)
        }

    // Reuses the note view cached for the uuid, or inflates a new one, and tags it with the point.
    private fun getPointNoteView(uuid: String, point: PointTracking): MomentumGraphView {
        // view!! requires the fragment view to exist when a new note view is inflated.
        return trackingViewMap.getOrPut(uuid) {
            inflater.inflate(R.layout.layout_momentum_graph_point_note,
                view!!.findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical),
                false).apply {
                    // Every note view opens its notes in a popup when tapped.
                    setOnClickListener(pointNoteClickListener)
                    setPadding(pointNotePadding, pointNotePadding,
                            pointNotePadding, pointNotePadding)
            }.run {
                MomentumGraphView(
                    this,
                    ConstraintLayout.LayoutParams(
                        pointNoteWidthHeight[0], pointNoteWidthHeight[1]),
                    uuid
                )
            }
        }.apply { 
            // The tag is refreshed on every call, so a tap shows the point's latest notes.
            view.setTag(R.id.tag, point)
        }
    }

    /**
     * Pairs an inflated view with the constraint params, cache uuid and won flag it was created
     * with. Callers change params before adding the view.
     */
    data class MomentumGraphView(
        val view: View, 
        val params: ConstraintLayout.LayoutParams, 
        val uuid: String, 
        val isWon: Boolean = true) {
        
        init {
            // A new id is generated for each wrapper, and that id is what other views use as a
            // constraint anchor.
            view.id = View.generateViewId()
            // An unconstrained measure at creation gives measuredWidth and measuredHeight values
            // before the view is attached.
            measure()
        }

        /**
         * Called again after a label's text changes, so the centring in setupGraph uses the new
         * width.
         */
        fun measure() {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
    }
}
