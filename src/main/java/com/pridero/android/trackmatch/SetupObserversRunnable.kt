/*
 * Registers a MatchTrackingObserver on the fragment's match data, scoped to the fragment's
 * lifecycle.
 */
package com.pridero.android.trackmatch

class SetupObserversRunnable(private val fragment: TrackMatchMomentumFragment) : Runnable {

    override fun run() {
        fragment.viewModel.match.observe(fragment, MatchTrackingObserver(fragment))
            }
}
