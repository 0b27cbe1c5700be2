/*
 * Opens the settings screen from the dashboard menu and checks its controls: the tutorial link,
 * deleting all tracking data, surviving a recreated dashboard, a tracking-settings switch and the
 * newsletter subscription. openSettings taps the settings item and idles the main looper, so the
 * fragment is in place before views are looked up on the activity. Database effects are read with
 * rows and waited for with idleUntil, since writes finish after the clicks return.
 */
package com.pridero.android.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.idleUntil
import com.pridero.android.AppTestSupport.rows
import com.pridero.android.R
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.persistence.bo.SpinType
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.util.SettingsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings screens as the dashboard menu opens them. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule val reset = AppTestSupport.Reset()

    private val app get() = AppTestSupport.app

    /** The dashboard with its menu's settings item tapped. */
    private fun openSettings() = Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also {
        shadowOf(it).clickMenuItem(R.id.settings)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Comparing this list before and after the delete shows each reference table returns to its
     * seeded size.
     */
    private fun referenceRows() = listOf("TrackingMode", "GameType", "SetType", "ScoringRule", "NoteKeyword", "TrackingSettings")
            .map { rows("select count(*) from $it").single() }

    @Test
    fun linksGoToTheirPagesAndDeletingAllTrackingDataLeavesOnlyTheSeededReferenceData() {
        AppTestSupport.saveMatch(TrackingModes.MOMENTUM)
        val seeded = referenceRows()
        val settings = openSettings()

        settings.findViewById<TextView>(R.id.view_tutorial).performClick()
        val link = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("http://www.courtside-app.example/#video-3"), link.data)

        settings.findViewById<TextView>(R.id.button_delete_tracking_data).performClick()
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the delete finish and show its result dialog, so latestDialog now returns
        // the success message.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.dialog_delete_tracking_data_success_message),
                latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())

        idleUntil { rows("select count(*) from `Match`") == listOf("0") && referenceRows() == seeded }
        // Players are removed with the matches, unlike the reference tables.
        assertEquals(listOf("0"), rows("select count(*) from Player"))
        // The cached SettingsUtils.trackingSettings must point at the one TrackingSettings row
        // left after the delete; it is waited for because the cache can change after the rows do.
        idleUntil { SettingsUtils.trackingSettings?.uuid == rows("select uuid from TrackingSettings").single() }
    }

    @Test
    fun aRecreatedDashboardKeepsTheOpenSettingsAboveTheSummaryWithTheUpArrow() {
        AppTestSupport.started()
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        shadowOf(controller.get()).clickMenuItem(R.id.settings)
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // settings fragment in R.id.content.
        val dashboard = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.content) is SettingsFragment)
        // `and` binds tighter than !=, so this tests the home-as-up bit of the display options.
        assertTrue(dashboard.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        // Back returns to the tracking summary, so settings sat on the back stack above it.
        dashboard.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.content) is TrackingSummaryFragment)
    }

    @Test
    fun aTrackingSettingsSwitchWritesTheRowAndSkipsItsOptionDialog() {
        AppTestSupport.started()
        val settings = openSettings()
        settings.findViewById<TextView>(R.id.view_tracking_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mode = TrackingModes.SERVER_AND_RETURN.title
        assertEquals(ShotType::class.java, SettingsUtils.getNextOptionsPopupType(null, mode))

        // Turning the switch off stores 0 in isSRShotTypeEnabled, and the popup after none for
        // this mode then becomes SpinType instead of ShotType.
        settings.findViewById<SwitchMaterial>(R.id.switch_serve_and_return_track_hand).performClick()

        idleUntil { rows("select isSRShotTypeEnabled from TrackingSettings") == listOf("0") }
        assertEquals(SpinType::class.java, SettingsUtils.getNextOptionsPopupType(null, mode))
    }

    @Test
    fun subscribeIsEnabledOnlyForAValidAddressAndWithoutAMailAppAToastSays() {
        AppTestSupport.started()
        val settings = openSettings()
        val email = settings.findViewById<TextView>(R.id.email)
        val subscribe = settings.findViewById<TextView>(R.id.button_subscribe)

        // An address without a top-level domain keeps the button disabled; the same address with a
        // domain and surrounding spaces enables it, so the input is trimmed before the check.
        email.text = "ann.lee@example"
        assertFalse(subscribe.isEnabled)
        email.text = " ann.lee@example.com "
        assertTrue(subscribe.isEnabled)

        subscribe.performClick()
        // Nothing in the test environment can take the mail intent, so the click ends in the
        // no_intent_found toast.
        assertEquals(app.getString(R.string.no_intent_found), ShadowToast.getTextOfLatestToast())
    }
}
