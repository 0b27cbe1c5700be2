/*
 * Scrolls the vertical graph scroller to the tracked point under the centre of the horizontal
 * viewport. The centre x is looked up in the fragment's trackingGraphScrollMap with floorEntry,
 * and the bounds of that entry's view give a target y. Only the final smooth scroll runs on
 * Dispatchers.Main.
 */
package com.pridero.android.trackmatch

import com.pridero.android.R
import com.pridero.android.widget.HorizontalScrollViewCompat
import com.pridero.android.widget.ScrollViewCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScrollToTrackedPositionAction(
    private val fragment: TrackMatchMomentumFragment,
    private val scrollX: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val scrollHorizontal =
            fragment.requireView()
                .findViewById<HorizontalScrollViewCompat>(R.id.momentum_graph_scroll_horizontal)
        // The lookup uses the centre, not the left edge: scrollX 300 and width 400 give 500.
        val scrollXCenter = scrollX + scrollHorizontal.width / 2
        // Takes the nearest key at or below the centre; when there is none, the action ends.
        val trackedScrollYMapEntry =
            fragment.trackingGraphScrollMap.floorEntry(scrollXCenter)
                ?: return
        // A null value also ends the action.
        val trackedScrollYEntry = trackedScrollYMapEntry.value
            ?: return

        val scrollVertical =
            fragment.requireView()
                .findViewById<ScrollViewCompat>(R.id.momentum_graph_scroll_vertical)
        // For a won point, y is (top+bottom-height-spaceTop)/2, so 200+260-300-40 halved is 60;
        // otherwise spaceBottom is added instead of subtracted.
        val scrollViewHeight = scrollVertical.height
        // Centre the vertical scroll on the graph point under the horizontal centre
        val scrollY = if (trackedScrollYEntry.isWon) {
            (
                    trackedScrollYEntry.view.bottom +
                            trackedScrollYEntry.view.top -
                            scrollViewHeight -
                            fragment.momentumGraphSpaceTop
                    ) / 2
        } else {
            (
                    trackedScrollYEntry.view.bottom +
                            trackedScrollYEntry.view.top -
                            scrollViewHeight +
                            fragment.momentumGraphSpaceBottom
                    ) / 2
        }

        // Keeps the vertical view's current scrollX and animates only y.
        withContext(Dispatchers.Main) {
            fragment.requireView()
                .findViewById<ScrollViewCompat>(R.id.momentum_graph_scroll_vertical)
                .smoothScrollTo(
                    fragment.requireView()
                        .findViewById<ScrollViewCompat>(R.id.momentum_graph_scroll_vertical)
                        .scrollX,
                    scrollY,
                )
        }
    }
}
