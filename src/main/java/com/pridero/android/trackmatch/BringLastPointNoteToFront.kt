/*
 * Brings the optional last point-note view to the front, and skips when it is null.
 */
package com.pridero.android.trackmatch

internal class BringLastPointNoteToFront(
    private val lastPointNoteView: TrackMatchMomentumFragment.MomentumGraphView?,
) : () -> Unit {

    override fun invoke() {
        lastPointNoteView?.view?.bringToFront()
    }
}
