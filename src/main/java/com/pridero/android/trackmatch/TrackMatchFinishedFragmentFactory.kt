/*
 * Each call creates a new finished-match fragment, serving as a no-argument fragment creator.
 */
package com.pridero.android.trackmatch

internal object TrackMatchFinishedFragmentFactory : () -> TrackMatchFinishedFragment {

    override fun invoke(): TrackMatchFinishedFragment = TrackMatchFinishedFragment.newInstance()
}
