/*
 * Sets the label on the tracking view if it is a TextView, and otherwise does nothing.
 */
package com.pridero.android.trackmatch

import android.widget.TextView

internal class SetLabelTextAction(
    private val tracking: TrackMatchMomentumFragment.MomentumGraphView,
    private val label: String,
) : () -> Unit {

    override fun invoke() {
        (tracking.view as? TextView)?.text = label
    }
}
