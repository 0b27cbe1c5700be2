/*
 * Saves a momentum match with two 6:4 sets won, opens it on the tracking screen and opens the
 * toolbar menu. It checks that a finished match's menu offers only Share and Delete. It then
 * deletes the match through the confirmation alert and expects the screen to finish and the Match
 * and MatchSet tables to be empty.
 */
package com.pridero.android.trackmatch

import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.idleUntil
import com.pridero.android.AppTestSupport.rows
import com.pridero.android.AppTestSupport.saveMatch
import com.pridero.android.AppTestSupport.trackingScreen

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pridero.android.R
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The options menu of a finished match, as the user opens it from the toolbar. */
@RunWith(RobolectricTestRunner::class)
class FinishedMatchMenuTest {

    @get:Rule val reset = AppTestSupport.Reset()

    @Test
    fun deleteFromTheFinishedMatchMenuRemovesTheMatchAndClosesTheScreen() {
        // The same score is used for both sets, so the match is 6:4, 6:4 for the tracked player.
        val won = SetScore(trackedPlayerGames = 6, opponentPlayerGames = 4, state = State.WON)
        val saved = saveMatch(TrackingModes.MOMENTUM, initial = listOf(won, won))
        val track = trackingScreen(saved)

        shadowOf(track).clickMenuItem(R.id.menu)
        // The row count is the condition because the list may have no rows yet when the menu
        // dialog first appears.
        idleUntil { menuList()?.childCount == 2 }
        val list = menuList()!!
        // The order is part of the check: index 1 must be Delete for the click on the next line.
        assertEquals(listOf("Share", "Delete"), (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.menu_item)).text.toString() })
        // Delete does not act at once; it opens an AlertDialog, and only its positive button
        // deletes.
        list.getChildAt(1).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Match is quoted because MATCH is an SQLite keyword.
        idleUntil { track.isFinishing && rows("SELECT count(*) FROM `Match`") == listOf("0") }
        // This is checked only after the match count reached zero, so the match's sets must be
        // gone along with it.
        assertEquals(listOf("0"), rows("SELECT count(*) FROM MatchSet"))
    }

    /**
     * Gives null while no dialog is shown, so the condition at the menu click is false instead of
     * throwing.
     */
    private fun menuList(): RecyclerView? = ShadowDialog.getLatestDialog()?.findViewById(R.id.menu_list)
}
