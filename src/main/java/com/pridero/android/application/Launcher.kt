/*
 * Starts the app's screens with explicit intents, each public method forwarding a target activity
 * class, optional extras and an enter/exit animation pair to the private launch helper. A null
 * context makes every call do nothing. The helper uses a scene transition when shared views are
 * given and the context is an Activity, and otherwise does a plain start, then applies the
 * animation pair. The class keeps no state between calls.
 */
package com.pridero.android.application

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityOptionsCompat

import com.pridero.android.R
import com.pridero.android.addmatchtracking.AddMatchTrackingActivity
import com.pridero.android.dashboard.DashboardActivity
import com.pridero.android.persistence.models.Match
import com.pridero.android.purchases.PurchaseActivity
import com.pridero.android.trackmatch.JumpScoreActivity
import com.pridero.android.trackmatch.RallyStatsActivity
import com.pridero.android.trackmatch.TrackMatchActivity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Launcher @Inject constructor() {

    /**
     * sharedElements pairs each view with its transition name; no public method here passes any,
     * so every shown call takes the plain-start branch.
     */
    private fun launch(
            clazz: Class<*>,
            context: Context?,
            extras: Bundle? = null,
            flags: Int? = null,
            animation: Pair<Int, Int>? = null,
            vararg sharedElements: Pair<out View, String>
    ) {
        if (context != null) {
            val intent = Intent(context, clazz).apply {
                extras?.let { putExtras(it) }
                flags?.let { addFlags(it) }
            }
            // as? gives null for a non-Activity context, which disables both the scene transition
            // and the animation override below.
            val activity = context as? Activity

            if (sharedElements.isNotEmpty() && activity != null) {
                // The casting of the tuple list into an array of Pair is necessary
                // to use the spread (*) operator.
                val androidxPair = sharedElements.map { androidx.core.util.Pair<View, String>(it.first, it.second) }.toTypedArray()
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *androidxPair)
                activity.startActivity(intent, options.toBundle())
            } else {
                context.startActivity(intent)
            }

            // overridePendingTransition runs after startActivity because it only applies to the
            // transition that the start has just queued.
            activity?.let {
                animation?.run { it.overridePendingTransition(this.first, this.second) }
            }
        }
    }

    fun launchHome(context: Context?) {
        launch(
                clazz = DashboardActivity::class.java,
                context = context,
                animation = Animations.FADE_IN
        )
    }

    fun launchTrackNewMatch(context: Context?) {
        launch(
                clazz = AddMatchTrackingActivity::class.java,
                context = context,
                animation = Animations.SLIDE_IN_LEFT
        )
    }

    fun launchTrackMatch(context: Context?, match: Match) {
        // Only the id is passed, not the Match itself.
        val data = Bundle().apply { putString(TrackMatchActivity.Extras.KEY_MATCH_UUID, match.uuid) }
        launch(
                clazz = TrackMatchActivity::class.java,
                context = context,
                extras = data,
                animation = Animations.FADE_IN
        )
    }

    fun launchJumpScore(context: Context?) {
        launch(
                clazz = JumpScoreActivity::class.java,
                context = context,
                animation = Animations.SLIDE_IN_LEFT
        )
    }

    fun launchRallyStats(context: Context?) {
        launch(
                clazz = RallyStatsActivity::class.java,
                context = context,
                animation = Animations.SLIDE_IN_LEFT
        )
    }

    fun launchPurchase(context: Context?) {
        launch(
                clazz = PurchaseActivity::class.java,
                context = context,
                animation = Animations.SLIDE_IN_LEFT
        )
    }

    /**
     * Each pair is (enter animation of the incoming activity, exit animation of the outgoing one),
     * in the order overridePendingTransition takes them.
     */
    object Animations {
        val FADE_IN = Pair(android.R.anim.fade_in, android.R.anim.fade_out)
        val FADE_OUT = Pair(android.R.anim.fade_out, android.R.anim.fade_in)
        val SLIDE_IN_RIGHT = Pair(R.anim.slide_in_right, R.anim.slide_out_right)
        val SLIDE_IN_LEFT = Pair(R.anim.slide_in_left, R.anim.slide_out_left)
    }

}
