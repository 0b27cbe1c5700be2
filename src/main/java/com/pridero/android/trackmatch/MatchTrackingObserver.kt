package com.pridero.android.trackmatch

import android.widget.TextView
import androidx.lifecycle.Observer
import com.pridero.android.R
import com.pridero.android.persistence.bo.MatchTracking
import kotlinx.coroutines.launch
import kotlin.concurrent.withLock

class MatchTrackingObserver(private val fragment: TrackMatchMomentumFragment) : Observer<MatchTracking> {

    /**
     * A null tracking is ignored; otherwise the current set name is shown at once and the graph is
     * rebuilt off the main thread.
     */
    override fun onChanged(tracking: MatchTracking?) {
        tracking?.let {
            fragment.view!!.findViewById<TextView>(R.id.current_set).text =
                tracking.getCurrentSet()?.setName
            // The lock is held only while the job is launched, not while setupGraph runs, so it
            // orders launches rather than graph builds.
            fragment.lock.withLock {
                fragment.backgroundScope.launch {
                    fragment.setupGraph(tracking)
                }
            }
        }
    }
}
