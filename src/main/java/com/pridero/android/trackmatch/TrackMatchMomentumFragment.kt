package com.pridero.android.trackmatch

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.extension.obtainSharedViewModel
import com.pridero.android.persistence.bo.PointTracking
import com.pridero.android.support.PointNotePopup
import com.pridero.android.widget.HorizontalScrollViewCompat
import com.pridero.android.widget.ScrollViewCompat
import java.util.HashMap
import java.util.NavigableMap
import java.util.TreeMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TrackMatchMomentumFragment : InjectableFragment() {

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

    private val viewModel by lazy { obtainSharedViewModel(TrackMatchViewModel::class.java) }
    private val inflater by lazy { LayoutInflater.from(context) }

    internal val lock = ReentrantLock()
    internal val backgroundScope = CoroutineScope(Dispatchers.IO)

    private val trackingViewMap: HashMap<String, MomentumGraphView> = hashMapOf()
    /**
     * Sorted by its Int key, so neighbouring entries can be found by range lookups.
     */
    internal val trackingGraphScrollMap: NavigableMap<Int, MomentumGraphView> = TreeMap()
    private val trackingSetLabels = mutableListOf<MomentumGraphView>()

    private val momentumGraphSpaceTop by lazy {
        resources.getDimensionPixelSize(R.dimen.momentum_graph_space_top)
    }

    private val momentumGraphSpaceBottom by lazy {
        resources.getDimensionPixelSize(R.dimen.momentum_graph_space_bottom)
    }

    private val setLabelMargin by lazy {
        arrayOf(
            resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
            resources.getDimensionPixelSize(R.dimen.activity_vertical_margin_expanded),
            0,
            0
        )
    }

    private val jumpScoreLabelMargin by lazy {
        arrayOf(
            0,
            resources.getDimensionPixelSize(R.dimen.momentum_jump_label_top_margin),
            0,
            0
        )
    }

    private val jumpScoreGuidelineWidthHeight by lazy {
        // Zero width, so the jump guideline has only a height.
        arrayOf(
            1 * 0,
            1 * resources.getDimensionPixelSize(R.dimen.momentum_graph_point_guideline_height)
        )
    }

    private val gameGuidelineWidthHeight by lazy {
        // Zero height, so the game guideline has only a width.
        arrayOf(
            1 * resources.getDimensionPixelSize(R.dimen.momentum_graph_game_guideline_line_width),
            1 * 0
        )
    }

    // The point height follows the content's height-to-width ratio, capped at the full point size
    private val pointWidthHeight by lazy {
        // Height example: point size 40 px, content 600 high by 1200 wide gives 40 * min(0.5, 1) *
        // 0.9 = 18 px. This first reads requireView(), so it must not be touched before the view
        // exists.
        arrayOf(
            1 * resources.getDimensionPixelSize(R.dimen.momentum_graph_point_size),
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

    private val pointNotePadding by lazy {
        1 * resources.getDimensionPixelSize(R.dimen.activity_margin_condensed)
    }

    private val pointNoteWidthHeight by lazy {
        arrayOf(
            1 * resources.getDimensionPixelSize(R.dimen.momentum_graph_point_note_width) + 2 * pointNotePadding,
            1 * resources.getDimensionPixelSize(R.dimen.momentum_graph_point_note_height) + 2 * pointNotePadding
        )
    }

    private val pointNoteMargin by lazy {
        // Centers the note inside a box twice the point size. Example: point 40x18 and note 60x30
        // give (80-60)/2 = 10 and (36-30)/2 = 3. A note larger than that box gives a negative
        // margin.
        arrayOf(
            (2 * pointWidthHeight[0] - 1 * pointNoteWidthHeight[0]) / 2,
            (2 * pointWidthHeight[1] - 1 * pointNoteWidthHeight[1]) / 2
        )
    }

    private val pointNotClickListener = View.OnClickListener { view ->
        (view?.getTag(R.id.tag) as? PointTracking)
            ?.data
            ?.notes
            ?.let { notes ->
                val popup = PointNotePopup(
                    anchor = view,
                    text = notes
                )
                // Nothing is shown without an activity. Points with no notes skip the popup
                // entirely.
                activity?.windowManager?.let { popup.show(it, statusBarHeight) }
            }
    }

    override val titleResId: Int?
        get() = R.string.tracking_mode_momentum

    private val statusBarHeight: Int
        get() {
            var result = 0
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource is missing. The height then comes from the
            // visible frame, and is 0 if that frame has no top inset.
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

    override fun onViewInflated(root: View) {
        super.onViewInflated(root)
        setupViews()
        setupObservers()
    }

    override fun onDetach() {
        super.onDetach()
        // The scope is cancelled and never recreated, so launches after detach do not run.
        backgroundScope.cancel()
    }

    private fun setupViews() {
        requireView().findViewById<HorizontalScrollViewCompat>(R.id.momentum_graph_scroll_horizontal)
            .setOnScrollListener(object : HorizontalScrollViewCompat.ScrollListener {
                override fun onScrollChange(view: HorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    onScrollChanged(scrollX)
                }
            })

        requireView().findViewById<ScrollViewCompat>(R.id.momentum_graph_scroll_vertical)
            .addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val scrollVertical =
                    requireView().findViewById<ScrollViewCompat>(R.id.momentum_graph_scroll_vertical)
                if (scrollVertical.visibility != View.VISIBLE) return@addOnLayoutChangeListener
                // While the lock is held the graph is being rebuilt, so layout changes from that
                // work do not trigger another scroll update.
                if (lock.isLocked) return@addOnLayoutChangeListener

                // Only a change in height re-evaluates the graph, using the current horizontal
                // offset.
                if (bottom != oldBottom) onScrollChanged(requireView()
                    .findViewById<HorizontalScrollViewCompat>(R.id.momentum_graph_scroll_horizontal)
                    .scrollX)
            }
    }

    internal fun onScrollChanged(scrollX: Int) {
        // Graph updates run off the main thread and hop back through runOnUIThread. The label pass
        // below runs at once on the caller's thread.
        backgroundScope.launch {
            runOnUiThreadScrollChanged(this@TrackMatchMomentumFragment, scrollX = scrollX)
        }

        // Set labels scrolled past the left edge are hidden and shown in the current set header instead
        trackingSetLabels.forEach {
            // A label stays visible only while its left edge is more than its own width past
            // scrollX. Otherwise its text moves to the current set header and the label is hidden.
            // When several labels qualify, the last one in list order sets the header.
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
        // Posting waits until the content has been laid out, so size-based values such as
        // pointWidthHeight see real dimensions.
        requireView().findViewById<FrameLayout>(R.id.content).post {
            // A null activity counts as finishing, so nothing loads once the fragment is detached.
            if (activity?.isFinishing != false) return@post

            // True only when the tracking state has a game whose comprising points are non-null.
            val isInitialLoad = (viewModel.match.value as? TrackMatchActivity.TrackingState.Tracking)
                ?.game
                ?.let { viewModel.comprisingPoints(it) } != null

            // runBlocking blocks the main thread until the calls inside it return.
            runBlocking {
                if (isInitialLoad) {
                    snackbar(R.string.initial_load)
                    requireView().findViewById<HorizontalScrollViewCompat>(R.id.momentum_graph_scroll_horizontal)
                        .post {
                            runOnUiThreadInitialLoad(this@TrackMatchMomentumFragment, isInitialLoad = isInitialLoad)
                        }
                } else {
                    runOnUiThreadInitialLoad(this@TrackMatchMomentumFragment, isInitialLoad = isInitialLoad)
                    // On the non-initial path the latest point is applied right after the graph is
                    // built.
                    runOnUiThreadOnePointTracked(this@TrackMatchMomentumFragment)
                }
            }
        }
    }

    internal suspend fun runOnUIThread(block: () -> Unit) {
        // Switches to the main dispatcher because view changes must happen on the UI thread. The
        // caller suspends until the block finishes.
        withContext(Dispatchers.Main) {
            block()
        }
    }

    internal suspend fun addToGraph(parent: ViewGroup, child: MomentumGraphView) =
        runOnUIThread {
            addToGraphBlock(parent = parent, child = child)
        }
}
