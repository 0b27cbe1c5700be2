/*
 * Removes the point-note view from its parent ViewGroup; a view without a parent is left as it is.
 */
package com.pridero.android.trackmatch

import android.view.ViewGroup

internal class RemovePointNoteView(
    private val pointNoteView: TrackMatchMomentumFragment.MomentumGraphView,
) : () -> Unit {

    override fun invoke() {
        (pointNoteView.view.parent as? ViewGroup)
            ?.removeView(pointNoteView.view)
    }
}
