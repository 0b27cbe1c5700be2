/*
 * Brings the point-note view to the front of its parent's drawing order.
 */
package com.pridero.android.trackmatch

internal class BringPointNoteToFront(
    private val pointNoteView: TrackMatchMomentumFragment.MomentumGraphView,
) : () -> Unit {

    override fun invoke() {
        pointNoteView.view
            .bringToFront()
    }
}
