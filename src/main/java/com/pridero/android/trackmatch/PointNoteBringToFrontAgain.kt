/*
 * Does the same step as BringPointNoteToFront and moves the point-note view to the front.
 */
package com.pridero.android.trackmatch

internal class PointNoteBringToFrontAgain(
    private val pointNoteView: TrackMatchMomentumFragment.MomentumGraphView,
) : () -> Unit {

    override fun invoke() {
        pointNoteView.view.bringToFront()
    }
}
