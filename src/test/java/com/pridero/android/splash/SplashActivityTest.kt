/*
 * Launches the app the way the launcher does and follows the splash screen to the dashboard. It
 * checks that the first start clears tracked matches but keeps the seeded reference data, and that
 * a later start leaves saved matches alone. Row counts come straight from the database through the
 * rows helper.
 */
package com.pridero.android.splash

import android.view.View
import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.app
import com.pridero.android.AppTestSupport.idleUntil
import com.pridero.android.AppTestSupport.rows
import com.pridero.android.AppTestSupport.saveMatch
import com.pridero.android.R
import com.pridero.android.dashboard.DashboardActivity
import com.pridero.android.dashboard.TrackingSummaryFragment
import com.pridero.android.persistence.models.TrackingModes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Depends on the Reset rule below starting every test as a fresh install, so the first start()
 * really is the first launch.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule val reset = AppTestSupport.Reset()

    /** Starts the launcher activity and follows what it starts. */
    private fun start(): DashboardActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The splash screen starts the next activity asynchronously, so the test idles until one
        // is queued before taking it.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        return Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
    }

    @Test
    fun launcherIntentReachesTheDashboardAndTheFirstStartAloneWipesTheTrackingData() {
        saveMatch(TrackingModes.MOMENTUM)
        val dashboard = start()
        // The dashboard opens on the tracking summary. With no matches left, it shows its empty
        // state.
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.content) is TrackingSummaryFragment)
        idleUntil { dashboard.findViewById<View>(R.id.empty_match_state_group).isShown }
        // The match saved before the first launch is wiped, while the seeded tracking modes are
        // kept.
        assertEquals(listOf("0"), rows("SELECT COUNT(*) FROM `Match`"))
        assertEquals(listOf("3"), rows("SELECT COUNT(*) FROM TrackingMode"))

        saveMatch(TrackingModes.MOMENTUM)
        // A match saved after the first start must survive every later start.
        start()
        assertEquals(listOf("1"), rows("SELECT COUNT(*) FROM `Match`"))
    }
}
