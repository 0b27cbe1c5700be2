/*
 * Tests the jump score screen reached from a momentum match being tracked. jumpTo calls
 * onJumpScore and builds JumpScoreActivity from the intent the match screen started. It sets both
 * number pickers and presses confirm. Each test then presses done. In an empty current set, done
 * finishes at once and a game without points is stored. When the jumped score decides the match,
 * done first shows an alert, and the screen finishes only after it is confirmed.
 */
package com.pridero.android.trackmatch

import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.idleUntil
import com.pridero.android.AppTestSupport.rows
import com.pridero.android.AppTestSupport.saveMatch
import com.pridero.android.AppTestSupport.trackingScreen

import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pridero.android.R
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.widget.SetHistoryView
import com.shawnlin.numberpicker.NumberPicker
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

/** The jump score screen as the ongoing match's options start it, confirmed as the user confirms it. */
@RunWith(RobolectricTestRunner::class)
class JumpScoreTest {

    @get:Rule val reset = AppTestSupport.Reset()

    /** A match being tracked, open on the match screen. */
    private fun tracked(vararg initial: SetScore): TrackMatchActivity {
        // The given scores become sets already played before the current one.
        val saved = saveMatch(TrackingModes.MOMENTUM, initial = initial.toList())
        return trackingScreen(saved)
    }

    /** The jump score screen as the match screen starts it, with the selected set's games picked and confirmed. */
    private fun jumpTo(track: TrackMatchActivity, trackedPlayerGames: Int, opponentPlayerGames: Int): JumpScoreActivity {
        // Robolectric records the started activity instead of launching it. nextStartedActivity
        // hands that intent to buildActivity, so JumpScoreActivity gets the extras the match
        // screen put in it.
        track.onJumpScore()
        val jump = Robolectric.buildActivity(JumpScoreActivity::class.java, shadowOf(track).nextStartedActivity).setup().get()
        // The pickers are looked up only after this check passes, so the values below are not set
        // on a missing view.
        idleUntil { jump.findViewById<NumberPicker>(R.id.picker_player) != null }
        // The values are set directly, not by scrolling the pickers. Tracked player first, then
        // opponent.
        jump.findViewById<NumberPicker>(R.id.picker_player).value = trackedPlayerGames
        jump.findViewById<NumberPicker>(R.id.picker_opponent).value = opponentPlayerGames
        // Confirm alone does not close the screen; each test still presses done afterwards.
        jump.findViewById<Button>(R.id.btn_confirm).performClick()
        return jump
    }

    @Test
    fun jumpToFourTwoInTheCurrentSetShowsInTheMatchAndAddsAScoreJumpGame() {
        val track = tracked()
        val jump = jumpTo(track, 4, 2)
        assertEquals(jump.getString(R.string.title_jump_score), jump.title)
        shadowOf(jump).clickMenuItem(R.id.done)

        assertTrue(jump.isFinishing)
        // Reads the last entry of a SetHistoryView, which is the current set's games. With no set
        // played, 4:2 shows there.
        val shown = { id: Int -> track.findViewById<SetHistoryView>(id).run { (getChildAt(childCount - 1) as TextView).text.toString() } }
        idleUntil { shown(R.id.new_points_tracked_player_sets) == "4" }
        assertEquals("2", shown(R.id.new_points_opponent_player_sets))
        // The game must carry the jumped 4:2 and have no Point rows, so the jump stores a game
        // without any points.
        assertEquals(listOf("1"), rows("SELECT count(*) FROM Game g WHERE g.state = 1 AND g.trackedPlayerGamesWonInSet = 4 AND g.opponentPlayerGamesWonInSet = 2 AND NOT EXISTS (SELECT 1 FROM Point p WHERE p.gameUuid = g.uuid)"))
    }

    @Test
    fun withASetPlayedTheCurrentSetIsTheOneEditedAndAJumpThatDecidesTheMatchIsConfirmedFirst() {
        // One set won 6:4, so the set being tracked and edited is the second.
        val track = tracked(SetScore(trackedPlayerGames = 6, opponentPlayerGames = 4, state = State.WON))
        // A second set won 6:3 gives two sets won, which decides the match.
        val jump = jumpTo(track, 6, 3)
        shadowOf(jump).clickMenuItem(R.id.done)
        // Done does not finish the screen here, because it first shows an alert to confirm the
        // decided match.
        assertFalse(jump.isFinishing)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only after the positive button does the screen finish and the match state become WON.
        idleUntil { jump.isFinishing && track.viewModel.match.value!!.data.state == State.WON }
        // The first set stays 6:4 and the jump lands in set two, proving the current set was
        // edited, not the first.
        assertEquals(listOf("6:4", "6:3"), rows("SELECT trackedPlayerGamesWon || ':' || opponentPlayerGamesWon FROM MatchSet ORDER BY setNo"))
    }
}
