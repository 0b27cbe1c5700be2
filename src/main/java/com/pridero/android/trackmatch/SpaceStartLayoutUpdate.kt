/*
 * Applies the given layout params to the graph's start spacer; requireView throws if the fragment
 * has no view.
 */
package com.pridero.android.trackmatch

import android.view.ViewGroup
import android.widget.Space
import com.pridero.android.R

internal class SpaceStartLayoutUpdate(
    private val fragment: TrackMatchMomentumFragment,
    private val params: ViewGroup.LayoutParams,
) : () -> Unit {

    override fun invoke() {
        val spaceStart =
            fragment.requireView()
                .findViewById<Space>(R.id.momentum_graph_space_start)
        spaceStart.layoutParams = params
    }
}
