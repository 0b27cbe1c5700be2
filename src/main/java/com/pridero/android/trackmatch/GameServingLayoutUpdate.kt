/*
 * Reapplies the stored layout params to the game-serving view, which requests a new layout pass.
 */
package com.pridero.android.trackmatch

internal class GameServingLayoutUpdate(
    private val gameServingView: TrackMatchMomentumFragment.MomentumGraphView,
) : () -> Unit {

    override fun invoke() {
        gameServingView.view.layoutParams = gameServingView.params
    }
}
