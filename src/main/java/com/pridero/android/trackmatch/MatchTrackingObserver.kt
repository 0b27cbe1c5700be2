package com.pridero.android.trackmatch

import android.widget.TextView
import androidx.lifecycle.Observer
import com.pridero.android.R
import com.pridero.android.persistence.bo.MatchTracking
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class MatchTrackingObserver(private val fragment: TrackMatchMomentumFragment) : Observer<MatchTracking> {

    /**
     * A null tracking is ignored; otherwise the current set name is shown at once and the graph is
     * rebuilt off the main thread.
     */
    override fun onChanged(tracking: MatchTracking?) {
        tracking?.let {
            fragment.view!!.findViewById<TextView>(R.id.current_set).text =
                tracking.getCurrentSet()?.setName
            // The lock is held while setupGraph runs, so graph builds never overlap; a build
            // queued behind a newer match value is skipped, as the newer value's build follows.
            fragment.backgroundScope.launch {
                fragment.lock.withLock {
                    if (tracking === fragment.viewModel.match.value) fragment.setupGraph(tracking)
                }
            }
        }
    }
}
