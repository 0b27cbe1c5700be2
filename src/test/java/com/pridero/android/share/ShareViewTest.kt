/*
 * Exercises sharing from the tracking screen of a momentum match. The test scores one point and
 * opens the options menu dialog, and the first item must start a chooser that wraps an ACTION_SEND
 * of a PNG streamed from a content Uri. It then builds the share image directly through
 * ShareView's private createView, lays it out into a bitmap, and checks that the two players' set
 * columns line up.
 */
package com.pridero.android.share

import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.app
import com.pridero.android.AppTestSupport.idleUntil
import com.pridero.android.AppTestSupport.saveMatch
import com.pridero.android.AppTestSupport.trackingScreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pridero.android.R
import com.pridero.android.extension.toBitmap
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.models.TrackingModes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Share from the options of a match being tracked, as the user picks it from the toolbar menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareViewTest {

    /**
     * Clears the database and preferences between tests.
     */
    @get:Rule val reset = AppTestSupport.Reset()

    @Test
    fun sharingATrackedMatchOffersAPngImageToOtherApps() {
        val saved = saveMatch(TrackingModes.MOMENTUM)
        val track = trackingScreen(saved)
        // One point won gives a visible score, so the shared image has content. The wait below
        // holds until the tracked player's current game score reads "15".
        track.viewModel.onPointWon()
        idleUntil { track.viewModel.match.value!!.data.trackedPlayerCurrentGameScores == "15" }

        shadowOf(track).clickMenuItem(R.id.menu)
        // The menu list fills asynchronously, so the test waits for all four rows before it taps
        // the first one, which is Share.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.menu_list)?.childCount == 4 }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.menu_list).getChildAt(0).performClick()

        val chooser = shadowOf(track).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "image/png"), listOf(send.action, send.type))
        // Left open: closing the provider's descriptor needs java.io opened to Robolectric, which this JVM refuses.
        val png = app.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.readBytes()
        // Checks that there are more than 8 bytes and that the first four match the start of the
        // PNG signature.
        assertTrue(png.size > 8 && png.copyOf(4).contentEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())))
        // The image's set columns line up: both rows' set scores start at the same x.
        val image = ShareView::class.java.getDeclaredMethod("createView", Context::class.java, MatchTracking::class.java)
            .apply { isAccessible = true }.invoke(ShareView, track, track.viewModel.match.value) as View
        // Drawing to a bitmap lays the view out first. Without a layout pass, both lefts would be
        // 0 and the equality would hold regardless of the layout.
        image.toBitmap()
        assertEquals(image.findViewById<View>(R.id.tracked_player_sets).left, image.findViewById<View>(R.id.opponent_player_sets).left)
    }
}
