/*
 * Hides the streak-broken view on click by starting the activity's hide animator, then re-lays out
 * the bottom sheet.
 */
package com.pridero.android.trackmatch

import android.os.Handler
import android.os.Looper
import android.view.View

internal class StreakBrokenHideClickListener(private val activity: TrackMatchActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // The delay is the platform short animation time plus 100 ms, and the points card's state
        // is read only when the delay ends.
        activity.streakBrokenHideAnimator.start()

        // Readjust the bottom sheet once the hide animation has finished
        Handler(Looper.getMainLooper()).postDelayed(
            { activity.adjustBottomSheet(activity.pointsCardBehavior.state) },
            activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong() + 100
        )
    }
}
