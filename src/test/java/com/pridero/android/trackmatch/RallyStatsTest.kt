/*
 * Tracks two rallies on a Rally Details match through the view model's onTrackingOption. The
 * rallies are a forehand ground-stroke winner and a backhand volley unforced error. It then opens
 * RallyStatsActivity through the router. The shown helper maps each stats row's title to its
 * remaining cells. The tests check the counts per shot intention and hand, per set tab, and
 * without the hand split when shot types are turned off.
 */
package com.pridero.android.trackmatch

import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.idleUntil
import com.pridero.android.AppTestSupport.io
import com.pridero.android.AppTestSupport.saveMatch
import com.pridero.android.AppTestSupport.trackingScreen

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pridero.android.R
import com.pridero.android.injector.Injector
import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.RallyResult
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.bo.ShotIntentionType
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.util.SettingsUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rally statistics as the overview's "Rally Statistics" heading opens them, for rallies tracked on the match screen. */
@RunWith(RobolectricTestRunner::class)
class RallyStatsTest {

    @get:Rule val reset = AppTestSupport.Reset()

    /** A Rally Details match with a forehand ground-stroke winner and a backhand volley unforced error tracked, then its statistics opened. */
    private fun trackedRallies(vararg initial: SetScore): RallyStatsActivity {
        // The initial scores become sets already played, so the rallies land in the set after
        // them.
        val saved = saveMatch(TrackingModes.RALLY_DETAILS, initial = initial.toList())
        val track = trackingScreen(saved)
        track.viewModel.onTrackingOption(RallyResult(RallyResultType.WINNER, true), CourtAreaType.RALLY_IN_DEEP_LEFT, ShotType.FORE_HAND,
                shotIntentionType = ShotIntentionType.GROUND_STROKE)
        // The first rally must be in the current set's scatter data before the second is sent, so
        // both are stored and counted separately.
        idleUntil { track.viewModel.match.value!!.getCurrentSet()!!.scatterData.size == 1 }
        track.viewModel.onTrackingOption(RallyResult(RallyResultType.UNFORCED_ERROR, false), CourtAreaType.RALLY_OUT_LONG_LEFT, ShotType.BACK_HAND,
                shotIntentionType = ShotIntentionType.VOLLEY)
        idleUntil { track.viewModel.match.value!!.getCurrentSet()!!.scatterData.size == 2 }
        // The router starts RallyStatsActivity from the match screen. The next line builds it from
        // that recorded intent, with the current match.
        Injector.provideRouter().openRallyStats(track, track.viewModel.match.value!!)
        return Robolectric.buildActivity(RallyStatsActivity::class.java, shadowOf(track).nextStartedActivity).setup().get()
    }

    /** Each row shown: title, winners, opponent errors, forced errors, unforced errors. */
    private fun RallyStatsActivity.shown() = findViewById<ViewGroup>(R.id.cont_rally_stats).let { rows ->
        (0 until rows.childCount).associate { i ->
            val row = rows.getChildAt(i) as ViewGroup
            (row.getChildAt(0) as TextView).text.toString() to (1 until row.childCount).joinToString(" ") { (row.getChildAt(it) as TextView).text }
        }
    }

    @Test
    fun winnerAndUnforcedErrorOfTrackedRalliesAreCounted() {
        val stats = trackedRallies().shown()
        // Cells are winners, opponent errors, forced errors and unforced errors. For shot rows
        // each cell is forehand-backhand, so 1-0 is one forehand winner.
        assertEquals("1-0 0-0 0-0 0-0", stats["Ground strokes"])
        assertEquals("0-0 0-0 0-0 0-1", stats["Volleys"])
        // The hand totals add both rows: forehand winner 1-0 and backhand unforced error 0-1.
        assertEquals("1-0 0-0 0-0 0-1", stats["Total FH-BH"])
        // Total drops the hand split: one winner and one unforced error.
        assertEquals("1 0 0 1", stats["Total"])
    }

    @Test
    fun eachSetTabCountsOnlyItsSetAndTheHandSplitIsLeftOutWhenShotTypesAreNotTracked() {
        // The 6:4 first set is only a score, so both rallies belong to the second set.
        val stats = trackedRallies(SetScore(trackedPlayerGames = 6, opponentPlayerGames = 4, state = State.WON))
        // The setting changes after the stats screen was set up. The zero hand split seen after a
        // later tab selection shows it is read when the tab changes.
        io { Injector.provideDatabase().updateTrackingSettings(SettingsUtils.trackingSettings!!, isRallyShotTypeEnabled = false) {} }
        val tabs = stats.findViewById<TabLayout>(R.id.tab_layout)
        // One tab for all sets, then one per set, including the set being played.
        assertEquals(listOf("All Sets", "1st", "2nd"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        tabs.getTabAt(1)!!.select()
        // The first set counts nothing, as no rallies were tracked in it.
        assertEquals("0 0 0 0", stats.shown()["Total"])
        tabs.getTabAt(2)!!.select()
        // The second set holds both rallies: one winner, one unforced error.
        assertEquals("1 0 0 1", stats.shown()["Total"])
        // Both rallies had shot types, yet with the setting off every hand cell reads 0-0.
        assertEquals("0-0 0-0 0-0 0-0", stats.shown()["Total FH-BH"])
    }
}
