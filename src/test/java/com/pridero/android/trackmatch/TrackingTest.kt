/*
 * Tracks a saved match on the tracking screen by tapping the points cards, the court areas and the
 * option, rally-result, court-side, menu and note dialogs, then checks the score shown and the
 * Point, Game and ScatterData rows the app writes. track() saves a match under a mode and a rule,
 * opens the screen and waits for 0-0. After each tap the helpers settle, running the main looper
 * and its delayed work until the expected score, dialog or row appears, since none of these is
 * there right after the tap. Several tests recreate the screen through its controller and reassign
 * activity, since dialogs the system restores must keep their choices and still answer the new
 * screen.
 */
package com.pridero.android.trackmatch

import com.pridero.android.AppTestSupport.app
import com.pridero.android.AppTestSupport.io
import com.pridero.android.AppTestSupport.rows
import com.pridero.android.AppTestSupport.saveMatch
import com.pridero.android.AppTestSupport.settle
import com.pridero.android.AppTestSupport.started
import com.pridero.android.AppTestSupport.trackingController

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pridero.android.AppTestSupport
import com.pridero.android.R
import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.CourtSide
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.ShotDirectionType
import com.pridero.android.persistence.bo.ShotIntentionType
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.persistence.bo.SpinType
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.support.AddNoteDialogFragment
import com.pridero.android.support.BottomMenuDialogFragment
import com.pridero.android.trackmatch.dialogs.CourtSideSelectionDialogFragment
import com.pridero.android.trackmatch.dialogs.RallyResultDialogFragment
import com.pridero.android.trackmatch.dialogs.SelectTrackingOptionDialogFragment
import com.pridero.android.util.SettingsUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Tracking a match on the TrackMatchActivity screen, opened as Router.trackMatch opens it, into the app's database. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    @get:Rule val reset = AppTestSupport.Reset()

    /**
     * Reassigned after each recreate(), because every helper reads its views through it.
     */
    private lateinit var activity: TrackMatchActivity

    /** Returns the controller that recreates the screen as the system does. */
    private fun track(mode: TrackingModes, rule: String = "Best of 3 sets"): ActivityController<TrackMatchActivity> =
            trackingController(saveMatch(mode, rule)).also {
                activity = it.get()
                // A 0-0 score means the match and its first game have loaded and the mode's card
                // is on screen.
                settle { score() == "0-0" }
            }

    private fun view(id: Int): View = activity.findViewById(id)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The game score on the points card the mode shows, tracked player first: the other card's scores stay empty. */
    private fun score() = listOf(R.id.new_points_tracked_player_score, R.id.new_points_opponent_player_score,
            R.id.tracking_points_tracked_player_score, R.id.tracking_points_opponent_player_score).map { text(it) }.filter { it.isNotEmpty() }.joinToString("-")

    /**
     * Waits for the expected score rather than a fixed time, because the card changes only once
     * the app has handled the point.
     */
    private fun tap(view: View, score: String) {
        view.performClick()
        settle { score() == score }
    }

    /** Taps a court area once the court fragment has drawn it. */
    private fun court(id: Int) {
        // The court fragment draws its areas after the screen starts, so the area may not exist
        // yet.
        settle { activity.findViewById<View?>(id) != null }
        view(id).performClick()
    }

    /**
     * Looks the dialog up among the activity's fragments on each turn, so after a recreate it
     * finds the restored instance and not the old one.
     */
    private inline fun <reified T : DialogFragment> dialog(): View {
        var shown: View? = null
        settle { shown = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view; shown != null }
        return shown!!
    }

    /**
     * Nothing lays the list out here, so it is measured with unspecified sizes and laid out at
     * 1000 by 1000 pixels; without a layout findViewHolderForAdapterPosition finds no holder.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1000, 1000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The quick options under the tracking card; the tests below use positions 0 and 2.
     */
    private fun quickOption(position: Int, score: String) = tap(activity.findViewById<RecyclerView>(R.id.tracking_points_options_list).row(position), score)

    /** The option dialog on screen, checked to be [title]. */
    private fun option(title: String): View = dialog<SelectTrackingOptionDialogFragment>().also {
        assertEquals(title, it.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    private fun View.optionRow(position: Int) = findViewById<RecyclerView>(R.id.rv_options).row(position).performClick()

    /**
     * The toolbar's menu item opens a bottom sheet whose list holds the actions.
     */
    private fun menu(): RecyclerView {
        shadowOf(activity).clickMenuItem(R.id.menu)
        return dialog<BottomMenuDialogFragment>().findViewById(R.id.menu_list)
    }

    /**
     * With rowid order the last row is the newest one the app inserted.
     */
    private fun scatter(columns: String) = rows("select $columns from ScatterData order by rowid")

    @Test
    fun momentumPointsWonAndLostUntilAGameIsWon() {
        track(TrackingModes.MOMENTUM)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Match log", "Momentum", "Overview"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val won = view(R.id.new_points_button_point_won)
        // Won, lost, won, won and won give 15-0, 15-15, 30-15 and 40-15, and the fifth point wins
        // the game, so the card goes back to 0-0.
        tap(won, "15-0")
        tap(view(R.id.new_points_button_point_lost), "15-15")
        tap(won, "30-15")
        tap(won, "40-15")
        tap(won, "0-0")

        val sets = listOf(R.id.new_points_tracked_player_sets, R.id.new_points_opponent_player_sets).map { activity.findViewById<ViewGroup>(it) }
        // The first child of each sets box shows the games won in the set: 1 for the tracked
        // player and 0 for the opponent.
        assertEquals(listOf("1", "0"), sets.map { (it.getChildAt(0) as TextView).text.toString() })
        // Five points and two games: the one just won and the new one that opens after it.
        assertEquals(listOf("5", "2"), rows("select count(*) from Point") + rows("select count(*) from Game"))
    }

    @Test
    fun pointsTappedInQuickSuccessionAreEachCounted() {
        track(TrackingModes.MOMENTUM)
        // Four taps with no wait between them must each be counted; together they win a game, and
        // the second Game row is the next game.
        repeat(4) { view(R.id.new_points_button_point_won).performClick() }
        settle { rows("select count(*) from Game") == listOf("2") }
        // The won game row records one game won by the tracked player.
        assertEquals(listOf("4", "1"), rows("select count(*) from Point") + rows("select trackedPlayerGamesWonInSet from Game where state = ${State.WON.ordinal}"))
    }

    @Test
    fun serveAndReturnPointThroughCourtAreaAndRallyResult() {
        track(TrackingModes.SERVER_AND_RETURN)
        // A serve landing in the middle area opens the rally-result dialog for a returned serve.
        court(R.id.court_serve_in_middle)
        val result = dialog<RallyResultDialogFragment>()
        assertEquals("Returned serve. Rally result:", result.findViewById<TextView>(R.id.tv_sub_title).text.toString())
        tap(result.findViewById(R.id.btn_top_left), "15-0")

        settle { scatter("uuid").isNotEmpty() }
        // A single ScatterData row: its area, the deuce side, the ace result, and both the serve
        // and first-serve flags set.
        assertEquals(listOf("${CourtAreaType.SERVE_IN_DEEP.ordinal} ${CourtSide.DEUCE.ordinal} ${RallyResultType.ACE.ordinal} 1 1"),
                scatter("courtAreaType || ' ' || courtSide || ' ' || rallyResults || ' ' || isForServe || ' ' || isFirstServe"))
    }

    @Test
    fun doubleFaultFromTwoServesOut() {
        track(TrackingModes.SERVER_AND_RETURN)
        // The first serve out leaves the point open on the second serve.
        court(R.id.court_serve_out)
        settle { text(R.id.tracking_points_serve) == "2nd serve" }
        // A second serve out is a double fault: the opponent scores and the next point starts
        // again on the first serve.
        court(R.id.court_serve_out)
        settle { score() == "0-15" && text(R.id.tracking_points_serve) == "1st serve" }

        settle { scatter("uuid").size == 2 }
        // Two rows: the first serve out with no result and first-serve set, then the double fault
        // on the second serve.
        assertEquals(listOf("${RallyResultType.NONE.ordinal} 1", "${RallyResultType.DOUBLE_FAULT.ordinal} 0"),
                scatter("rallyResults || ' ' || isFirstServe"))

        // The foot fault on the card faults the first serve of the next point.
        assertEquals("Foot fault", text(R.id.tracking_points_toggle_serve))
        // Tapping the foot fault moves the card to the second serve without a point being scored.
        view(R.id.tracking_points_toggle_serve).performClick()
        settle { text(R.id.tracking_points_serve) == "2nd serve" }
    }

    @Test
    fun rallyOptionDialogsFollowTheTrackingSettings() {
        track(TrackingModes.RALLY_DETAILS)
        // Spin is turned off in the settings after the screen has opened, so the dialogs must read
        // the settings as they are at the time.
        io { started().updateTrackingSettings(SettingsUtils.trackingSettings!!, isRallySpinTypeEnabled = false) {} }
        court(R.id.court_in_deep)

        // With spin off, the direction follows the shot both ways.
        option("Shot").optionRow(1)
        // Row 1 of the Shot dialog is stored below as FORE_HAND; going back from Shot Direction
        // returns to Shot, and choosing again comes back to Shot Direction, skipping Spin both
        // ways.
        option("Shot Direction").findViewById<View>(R.id.btn_back).performClick()
        option("Shot").optionRow(1)
        option("Shot Direction").findViewById<View>(R.id.btn_next).performClick()
        // Row 3 of Shot Intention is stored as VOLLEY; the rally-result dialog that follows
        // carries the opponent-error subtitle.
        option("Shot Intention").optionRow(3)
        val result = dialog<RallyResultDialogFragment>()
        assertEquals("Opponent error:", result.findViewById<TextView>(R.id.tv_sub_title).text.toString())
        tap(result.findViewById(R.id.btn_top_left), "15-0")

        settle { scatter("uuid").isNotEmpty() }
        // Spin and direction are both NONE: spin was off, and the direction was passed over with
        // next.
        assertEquals(listOf(listOf(CourtAreaType.RALLY_IN_NEUTRAL, RallyResultType.WINNER, ShotType.FORE_HAND, SpinType.NONE,
                ShotDirectionType.NONE, ShotIntentionType.VOLLEY).joinToString(" ") { "${it.ordinal}" }),
                scatter("courtAreaType || ' ' || rallyResults || ' ' || shotType || ' ' || spinType || ' ' || shotDirectionType || ' ' || shotIntentionType"))
    }

    @Test
    fun optionAndRallyResultDialogsThatTheSystemRecreatesKeepTheirChoicesAndAnswer() {
        // The screen is recreated twice: once while the Shot dialog is up and once while the rally
        // result waits for an answer.
        val controller = track(TrackingModes.RALLY_DETAILS)
        court(R.id.court_in_deep)
        option("Shot")
        activity = controller.recreate().get()
        option("Shot").optionRow(1)
        // Next with no choice passes over each of the remaining option dialogs.
        listOf("Spin", "Shot Direction", "Shot Intention").forEach { option(it).findViewById<View>(R.id.btn_next).performClick() }
        dialog<RallyResultDialogFragment>()

        activity = controller.recreate().get()
        val result = dialog<RallyResultDialogFragment>()
        assertEquals("Opponent error:", result.findViewById<TextView>(R.id.tv_sub_title).text.toString())
        tap(result.findViewById(R.id.btn_top_left), "15-0")
        settle { scatter("uuid").isNotEmpty() }
        // single() also requires that the answer given after recreation is saved exactly once.
        assertEquals(listOf(CourtAreaType.RALLY_IN_NEUTRAL, RallyResultType.WINNER, ShotType.FORE_HAND).joinToString(" ") { "${it.ordinal}" },
                scatter("courtAreaType || ' ' || rallyResults || ' ' || shotType").single())
    }

    @Test
    fun courtSideChosenOnADecidingPointIsUsedByTheNextPoint() {
        // Under the deciding-point rule, 40-40 opens the court-side sheet before the deciding
        // point is played.
        track(TrackingModes.RALLY_DETAILS, "Best of 3 sets (deciding point)")
        // Ace and return winner from the quick options, to 40-40
        listOf("15-0", "15-15", "30-15", "30-30", "40-30", "40-40").forEachIndexed { i, score -> quickOption(2 * (i % 2), score) }

        // Row 0 of the sheet picks the side; the assertion below finds AD stored for the next
        // point.
        dialog<CourtSideSelectionDialogFragment>().findViewById<RecyclerView>(R.id.list).row(0).findViewById<View>(R.id.text).performClick()
        // The deciding point is won, so the game ends and the card goes back to 0-0.
        quickOption(0, "0-0")

        // Seven points give seven ScatterData rows, the last being the deciding point.
        settle { scatter("uuid").size == 7 }
        // The seventh point falls on the deuce side unless the player chose
        assertEquals("${CourtSide.AD.ordinal}", scatter("courtSide").last())
    }

    @Test
    fun aCourtSideSheetThatTheSystemRecreatesStillSetsTheSide() {
        val controller = track(TrackingModes.RALLY_DETAILS, "Best of 3 sets (deciding point)")
        listOf("15-0", "15-15", "30-15", "30-30", "40-30", "40-40").forEachIndexed { i, score -> quickOption(2 * (i % 2), score) }
        // Waits for the sheet to be on screen before the recreate, so the system has it to
        // restore.
        dialog<CourtSideSelectionDialogFragment>()

        activity = controller.recreate().get()
        dialog<CourtSideSelectionDialogFragment>().findViewById<RecyclerView>(R.id.list).row(0).findViewById<View>(R.id.text).performClick()
        // The choice made on the restored sheet reaches the new screen's view model.
        assertEquals(CourtSide.AD, activity.viewModel.selectedCourtSide.value)
    }

    @Test
    fun undoIsOfferedOnlyWhenAPointCanBeUndone() {
        track(TrackingModes.MOMENTUM)
        // share, jump score, add note, undo
        assertEquals(listOf(true, true, false, false), menu().let { list -> (0..3).map { list.row(it).isEnabled } })
        // Dismissed so that the next menu() call finds a new sheet and not this one.
        activity.supportFragmentManager.fragments.filterIsInstance<BottomMenuDialogFragment>().forEach { it.dismiss() }

        tap(view(R.id.new_points_button_point_won), "15-0")
        val menu = menu()
        assertEquals(true, menu.row(3).isEnabled)
        // Undo takes the score back to 0-0 and deletes the Point row.
        tap(menu.row(3), "0-0")
        assertEquals(listOf("0"), rows("select count(*) from Point"))
    }

    @Test
    fun noteSavedOnTheLastPoint() {
        track(TrackingModes.MOMENTUM)
        tap(view(R.id.new_points_button_point_won), "15-0")
        // Row 2 of the menu is add note.
        menu().row(2).performClick()

        val dialog = dialog<AddNoteDialogFragment>()
        val keywords = dialog.findViewById<ViewGroup>(R.id.note_keywords)
        assertEquals(app.resources.getStringArray(R.array.note_keywords).size, keywords.childCount)
        dialog.findViewById<TextView>(R.id.note).text = "Net cord"
        // Tapping a keyword adds it to the note; as the assertion shows, the saved notes join the
        // typed text and the keyword with a space.
        keywords.getChildAt(0).performClick()
        dialog.findViewById<View>(R.id.button_add).performClick()
        settle { rows("select notes from Point") == listOf("Net cord Forehand") }
    }

    @Test
    fun streakBrokenPromptOnlyAfterAStreakOfThree() {
        track(TrackingModes.MOMENTUM)
        val banner = view(R.id.bottom_sheet_broken_streak_container)
        "WWLWWWL".forEachIndexed { i, point ->
            activity.viewModel.showLastPoint.value = false
            view(if (point == 'W') R.id.new_points_button_point_won else R.id.new_points_button_point_lost).performClick()
            settle { activity.viewModel.showLastPoint.value == true }
            // Only the seventh point shows the banner, the loss that breaks three wins in a row;
            // the loss after two wins at point three does not.
            assertEquals("after point ${i + 1}", if (i == 6) View.VISIBLE else View.GONE, banner.visibility)
        }
        assertEquals("Winning streak of 3 points broken", text(R.id.streak_label))

        // Ignore hides the banner and brings the new-points card back.
        view(R.id.button_ignore).performClick()
        settle { banner.visibility == View.GONE && view(R.id.bottom_sheet_new_points_container).visibility == View.VISIBLE }
    }
}
