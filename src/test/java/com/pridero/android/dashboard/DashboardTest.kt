/*
 * Drives the dashboard under Robolectric. Matches are seeded into the database through
 * AppTestSupport, DashboardActivity is started, and the tests wait with idleUntil for lists to
 * fill before tapping cards, menus, dialogs and the search field. The private helpers hold the
 * gestures the tests repeat: opening a card's option sheet, opening the all-finished list,
 * long-pressing a row and reading row texts. Lists, sheets and deletions update asynchronously, so
 * every check after a database write or a fragment change waits on a condition instead of
 * asserting at once.
 */
package com.pridero.android.dashboard

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.app
import com.pridero.android.AppTestSupport.idleUntil
import com.pridero.android.AppTestSupport.io
import com.pridero.android.AppTestSupport.rows
import com.pridero.android.AppTestSupport.saveMatch
import com.pridero.android.AppTestSupport.started
import com.pridero.android.R
import com.pridero.android.addmatchtracking.AddMatchTrackingActivity
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.purchases.IAPHelper
import com.pridero.android.purchases.IAPProduct
import com.pridero.android.purchases.PurchaseActivity
import com.pridero.android.trackmatch.TrackMatchActivity
import com.pridero.android.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Native graphics, so text and rows measure as on a phone; a phone-sized screen, so the finished list has room below the other cards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class DashboardTest {

    /**
     * The tests count from zero, such as exactly two ongoing cards or seven matches left, so they
     * depend on this rule running around every test.
     */
    @get:Rule val reset = AppTestSupport.Reset()

    /** The dashboard as Launcher.launchHome starts it. */
    private fun dashboard(): DashboardActivity =
            Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()

    /**
     * Saves a momentum match, then inside io marks it WON through started().updateMatch with 42L;
     * the won state moves it from the ongoing list to the finished list.
     */
    private fun finished(): MatchTracking =
            saveMatch(TrackingModes.MOMENTUM).also { m -> io { started().updateMatch(m, State.WON, 42L) {} } }

    private fun DashboardActivity.list(id: Int): RecyclerView = findViewById(id)

    /** A finger held on the view for a second, then lifted. */
    private fun View.press() {
        val down = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Advancing the paused main looper by a second runs the view's delayed long-press check,
        // since the hold is longer than the default long-press timeout; without it the up event
        // would read as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The up event keeps the down time, so the view treats both events as one gesture.
        dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads only attached child views, so it sees the rows laid out on screen, not every adapter
     * item.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** Opens the options of the first ongoing card and picks [option] of ongoing_match_item_options. */
    private fun DashboardActivity.ongoingOption(option: Int) {
        list(R.id.ongoing_matches_list).getChildAt(0).findViewById<View>(R.id.icon_more_options).performClick()
        var menu: DialogFragment? = null
        // The predicate stores the found fragment in menu as a side effect, so when idleUntil
        // returns, menu is set and its view exists, which the !! below relies on.
        idleUntil { (supportFragmentManager.findFragmentByTag("BottomMenuDialogFragment") as? DialogFragment)?.also { menu = it }?.view != null }
        // Waiting for all three rows keeps getChildAt(option) from returning null; the tests use 0
        // to share, 1 to finish and 2 to delete.
        menu!!.requireView().findViewById<RecyclerView>(R.id.menu_list).also { idleUntil { it.childCount == 3 } }.getChildAt(option).performClick()
    }

    /** The all-finished list as "show all" opens it. */
    private fun DashboardActivity.allFinished(): FinishedMatchesListFragment {
        idleUntil { findViewById<View>(R.id.button_show_all_finished_matches).isShown }
        findViewById<View>(R.id.button_show_all_finished_matches).performClick()
        var all: FinishedMatchesListFragment? = null
        // Captures the fragment that replaces R.id.content the same way ongoingOption captures the
        // menu.
        idleUntil { (supportFragmentManager.findFragmentById(R.id.content) as? FinishedMatchesListFragment)?.also { all = it }?.view != null }
        return all!!
    }

    @Test
    fun aFinishedMatchShowsAndATapOpensItsTrackingScreen() {
        val match = finished()
        val activity = dashboard()
        val list = activity.list(R.id.finished_matches_list)
        idleUntil { list.childCount == 1 }
        assertEquals(listOf("A. Lee vs B. Ray"), list.texts(R.id.match_players))

        list.getChildAt(0).performClick()

        // nextStartedActivity removes the intent it returns, so each check sees only what the
        // preceding click started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TrackMatchActivity::class.java.name, started.component!!.className)
        assertEquals(match.data.uuid, started.getStringExtra("MATCH_UUID"))
    }

    @Test
    fun ongoingOptionsShareFinishAndDelete() {
        repeat(2) { saveMatch(TrackingModes.MOMENTUM) }
        val activity = dashboard()
        val ongoing = activity.list(R.id.ongoing_matches_list)
        idleUntil { ongoing.childCount == 2 }

        activity.ongoingOption(0)
        // The chooser may be started after the click returns, so the test peeks until it appears
        // before taking it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)

        activity.ongoingOption(1)
        idleUntil { ongoing.childCount == 1 && activity.list(R.id.finished_matches_list).childCount == 1 }
        // The state column is compared with the enum's ordinal; single() requires exactly one
        // finished match, and its uuid must be the only one left after the delete.
        val finished = rows("SELECT uuid FROM `Match` WHERE state = ${State.FINISHED.ordinal}").single()

        // The sheet opens on the first ongoing card, now the only one, and the positive button
        // confirms its deletion.
        activity.ongoingOption(2)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { ongoing.visibility == View.GONE }
        assertEquals(listOf(finished), rows("SELECT uuid FROM `Match`"))
        // No MatchSet row outlives its deleted match: the distinct match uuids in MatchSet reduce
        // to the finished one.
        assertEquals(listOf(finished), rows("SELECT DISTINCT matchUuid FROM MatchSet"))
    }

    @Test
    fun menuOpensTheNewMatchScreenAndTheSettings() {
        val activity = dashboard()
        shadowOf(activity).clickMenuItem(R.id.add)
        assertEquals(AddMatchTrackingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The add item starts an activity at once, while settings swaps a fragment and needs
        // waiting for.
        shadowOf(activity).clickMenuItem(R.id.settings)
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content) is SettingsFragment }
    }

    @Test
    fun thePromotionShowsWhileNoSubscriptionIsValid() {
        val activity = dashboard()
        val banner = activity.findViewById<View>(R.id.promotion_banner)
        assertEquals(View.VISIBLE, banner.visibility)
        activity.findViewById<View>(R.id.button_show_promotion).performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The banner is checked right after extendSubscription without idling the main looper, so
        // the live dashboard hides it during the call; a dashboard built afterwards starts hidden.
        IAPHelper.extendSubscription(IAPProduct("com.pridero.1month", 1), System.currentTimeMillis()) {}
        assertEquals(View.GONE, banner.visibility)
        val nextBanner = dashboard().findViewById<View>(R.id.promotion_banner)
        assertEquals(View.GONE, nextBanner.visibility)

        // Saves a time one second before now, in seconds, with the expiry key; after
        // updateSubscriptionValidity the subscription counts as lapsed and the open second
        // dashboard shows the banner again.
        PreferenceUtils.saveValueForKey("${System.currentTimeMillis() / 1000 - 1}", "expiry")
        IAPHelper.updateSubscriptionValidity()
        assertEquals(View.VISIBLE, nextBanner.visibility)
    }

    @Test
    fun allFinishedMatchesSearchAndDeleteTheSelected() {
        // Ten finished matches, of which the first three get the details Semi, give the search a
        // known subset of three.
        List(10) { finished() }.take(3).forEach { m -> io { started().updateMatch(m, "Semi") {} } }
        val all = dashboard().allFinished()
        val list = all.requireView().findViewById<RecyclerView>(R.id.finished_matches_list)
        // Counts adapter items, not children, because ten rows need not all be laid out on screen.
        idleUntil { list.adapter!!.itemCount == 10 }
        val search = all.requireView().findViewById<TextView>(R.id.search)
        assertTrue(search.isShown)

        search.text = "semi"
        idleUntil { list.childCount == 3 }
        // A long press starts the selection mode with the pressed row selected, hence the title 1;
        // select_all then selects the filtered rows, so the dialog counts three.
        list.getChildAt(0).press()
        assertEquals("1", all.actionMode!!.title)
        all.actionMode!!.menu.performIdentifierAction(R.id.select_all, 0)
        all.actionMode!!.menu.performIdentifierAction(R.id.delete, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Delete 3 matches?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Deletion runs in the background, so the remaining count of seven, ten minus three, is
        // awaited.
        idleUntil { rows("SELECT COUNT(*) FROM `Match`") == listOf("7") }
        assertEquals(emptyList<String>(), rows("SELECT uuid FROM `Match` WHERE details = 'Semi'"))
        // With nothing left for the query, the search field hides, the empty-search state shows
        // and the selection mode has ended.
        idleUntil { !search.isShown && all.requireView().findViewById<View>(R.id.empty_search_match_state_content).isShown }
        assertEquals(null, all.actionMode)
    }

    @Test
    fun searchFindsAMatchByItsDescriptionModeAndEachPlayerNameIgnoringCase() {
        finished()
        val all = dashboard().allFinished()
        val list = all.requireView().findViewById<RecyclerView>(R.id.finished_matches_list)
        idleUntil { list.childCount == 1 && list.texts(R.id.match_date_time).single().contains("Momentum") && list.texts(R.id.match_players).single().contains("Lee") }
        val search = all.requireView().findViewById<TextView>(R.id.search)
        // Each term is set and the item count read right away, so filtering happens within the
        // text change; lower-case terms match, the padded term shows the query is trimmed, and the
        // last term matches nothing.
        val found = listOf("fINal", "momentum", "ann", "lee", "bob", " Ray ", "zed").map { search.text = it; list.adapter!!.itemCount }
        assertEquals(listOf(1, 1, 1, 1, 1, 1, 0), found)
    }
}
