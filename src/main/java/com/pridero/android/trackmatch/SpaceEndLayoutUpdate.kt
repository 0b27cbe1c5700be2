/*
 * Applies the given ConstraintLayout params to the graph's end spacer, whose width
 * SetupHorizontalGraphAction uses when no last point exists.
 */
package com.pridero.android.trackmatch

import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridero.android.R

internal class SpaceEndLayoutUpdate(
    private val fragment: TrackMatchMomentumFragment,
    private val params: ConstraintLayout.LayoutParams,
) : () -> Unit {

    override fun invoke() {
        val spaceEnd =
            fragment.requireView()
                .findViewById<Space>(R.id.momentum_graph_space_end)
        spaceEnd.layoutParams = params
    }
}
