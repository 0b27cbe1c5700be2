/*
 * Adds the graph view to the parent only while it is unattached, then measures it.
 */
package com.pridero.android.trackmatch

import android.view.ViewGroup

internal class AddToGraphAction(
    private val child: TrackMatchMomentumFragment.MomentumGraphView,
    private val parent: ViewGroup,
) : () -> Unit {

    override fun invoke() {
        // Re-adding an attached view would throw.
        if (child.view.parent == null) {
            parent.addView(child.view, child.params)
        }
        child.measure()
    }
}
