/*
 * Makes the graph containers and the current-set label visible, and queues a block on the
 * horizontal scroller that sets the starting horizontal position. While tracking, a graph narrower
 * than the viewport reports half its extent to onScrollChanged, and a wider one is scrolled to its
 * end. Any other state reports 0.
 */
package com.pridero.android.trackmatch

import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridero.android.R
import com.pridero.android.extension.scrollToEnd
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.models.State
import com.pridero.android.widget.HorizontalScrollViewCompat

@Suppress("ComplexMethod")
internal class SetupHorizontalGraphAction(
    private val fragment: TrackMatchMomentumFragment,
    private val tracking: MatchTracking,
    private val lastPointView: TrackMatchMomentumFragment.MomentumGraphView?,
    private val scrollX: Int,
) : () -> Unit {

    override fun invoke() {
        // The posted block reads widths and right edges when it runs, not at call time.
        fragment.requireView()
            .findViewById<HorizontalScrollViewCompat>(R.id.momentum_graph_scroll_horizontal)
            .post {
                if (tracking.data.state == State.TRACKING) {
                    // lastPX is the content extent: the last point's right edge, or the end spacer
                    // width when there is no last point or view.
                    val lastPX =
                        lastPointView
                            ?.view
                            ?.right
                            ?: fragment.requireView()
                                .findViewById<Space>(R.id.momentum_graph_space_end)
                                .width
                    // Content of 600 in an 800-wide scroller fits, so nothing needs scrolling.
                    if (lastPX < fragment.requireView()
                            .findViewById<HorizontalScrollViewCompat>(R.id.momentum_graph_scroll_horizontal)
                            .width
                    ) {
                        // Uses the last point's right edge, or scrollX plus the end spacer width,
                        // e.g. scrollX 40 and spacer 100 give 140 and an offset of 70.
                        val compLastPIX =
                            scrollX
                                .let {
                                    // Unlike lastPX, this fallback adds scrollX to the spacer
                                    // width.
                                    lastPointView
                                        ?.view
                                        ?.right
                                        ?: (it + fragment.requireView()
                                            .findViewById<Space>(R.id.momentum_graph_space_end)
                                            .width)
                                }
                        // Integer division means an odd extent such as 141 also gives 70.
                        fragment.onScrollChanged(compLastPIX / 2)
                    } else {
                        // Content at least as wide as the viewport, equal widths included, is
                        // scrolled to its end.
                        fragment.requireView()
                            .findViewById<HorizontalScrollViewCompat>(R.id.momentum_graph_scroll_horizontal)
                            .scrollToEnd()
                    }
                } else {
                    fragment.onScrollChanged(0)
                }
            }
        // Both containers and the label are shown on every call, whatever the tracking state.
        fragment.requireView()
            .findViewById<ConstraintLayout>(R.id.momentum_graph_container_horizontal)
            .visibility = View.VISIBLE
        fragment.requireView()
            .findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical)
            .visibility = View.VISIBLE
        fragment.requireView()
            .findViewById<TextView>(R.id.current_set)
            .visibility = View.VISIBLE
    }
}
