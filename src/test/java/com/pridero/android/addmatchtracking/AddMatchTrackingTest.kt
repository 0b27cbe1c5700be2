/*
 * Drives the new-match screen through Robolectric and checks what a user would see and what lands
 * in the database. Each test saves players first if it needs them, then builds the screen lazily
 * once the app has seeded its database. The helpers wait with idleUntil until a view is shown
 * before they touch it, and they idle the main looper after each click so that posted updates and
 * fragment changes land before the next step. Results are checked on the started intent, in toasts
 * and dialogs, and in rows read straight from the database file.
 */
package com.pridero.android.addmatchtracking

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.idleUntil
import com.pridero.android.AppTestSupport.io
import com.pridero.android.AppTestSupport.rows
import com.pridero.android.AppTestSupport.started
import com.pridero.android.R
import com.pridero.android.extension.smoothScrollToBottom
import com.pridero.android.persistence.models.Player
import com.pridero.android.purchases.PurchaseActivity
import com.pridero.android.trackmatch.TrackMatchActivity
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The new-match screen as the dashboard's add button opens it, without a subscription. */
@RunWith(RobolectricTestRunner::class)
class AddMatchTrackingTest {

    @get:Rule val reset = AppTestSupport.Reset()

    /**
     * Lazy, so a test can save players with withPlayers before the screen opens and lists them;
     * started() waits for the app's seeding, and setup() then takes the screen through create,
     * start and resume.
     */
    private val controller by lazy {
        AppTestSupport.started()
        Robolectric.buildActivity(AddMatchTrackingActivity::class.java,
                Intent(AppTestSupport.app, AddMatchTrackingActivity::class.java)).setup()
    }

    /**
     * Read from the controller each time, so after recreate() it is the new instance and not the
     * destroyed one.
     */
    private val activity get() = controller.get()

    /**
     * Waits until the view exists and is shown, so a tap never lands on a view whose fragment or
     * list has not been drawn yet.
     */
    private fun <T : View> view(id: Int): T {
        idleUntil { activity.findViewById<View?>(id)?.isShown == true }
        return activity.findViewById(id)
    }

    /**
     * Runs what is queued on the main looper now, without moving its clock on, so delayed work
     * stays queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling after the click lets the screen's posted work and fragment transactions finish before
     * the next step reads the UI.
     */
    private fun click(id: Int) = view<View>(id).performClick().also { idle() }

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** Opens the list of [row] and taps the entry named [choice]. */
    private fun choose(row: Int, choice: String) {
        click(row)
        // The entry is looked up again on each turn, because the list fills after the click; only
        // children the list has laid out are searched.
        val entry = { view<RecyclerView>(R.id.choices_list).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                .firstOrNull { it.findViewById<TextView>(R.id.item_text).text == choice } }
        idleUntil { entry() != null }
        entry()!!.performClick()
        idle()
    }

    /**
     * Adds a player who is not saved yet, as a user does: open the row, start a new player, fill
     * both names and confirm with the toolbar's done item.
     */
    private fun createPlayer(row: Int, first: String, last: String) {
        click(row)
        click(R.id.button_create_player)
        view<EditText>(R.id.first_name).setText(first)
        view<EditText>(R.id.last_name).setText(last)
        shadowOf(activity).clickMenuItem(R.id.done)
        idle()
    }

    /**
     * The message of the most recent dialog that Robolectric saw shown.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /** Ann Lee and Bob Ray saved before the screen opens. */
    private fun withPlayers() = started().also { db -> io { db.savePlayer(Player("Ann", "Lee")); db.savePlayer(Player("Bob", "Ray")) } }

    /** Turns the picker [id] to [value], as the user's scroll does. */
    private fun pick(id: Int, value: Int) = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(view<NumberPicker>(id), value, true)

    @Test
    fun startsTrackingTheNewMatch() {
        choose(R.id.view_tracking_mode, "Momentum")
        choose(R.id.view_scoring_rule, "Best of 3 sets")
        createPlayer(R.id.view_tracked_player, "Ann", "Lee")
        createPlayer(R.id.view_opponent_player, "Bob", "Ray")
        // Tapping the opponent as first server is why the saved isTrackedPlayerFirstServer reads 0
        // below.
        click(R.id.view_opponent_player_serving_first)
        // The spaces around the description are not in the saved details, which read Final in the
        // row below.
        view<EditText>(R.id.match_description).setText(" Final ")
        click(R.id.button_start_tracking)

        // The save does not finish within this click, so the test waits until the tracking screen
        // has been started.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TrackMatchActivity::class.java.name, intent.component!!.className)
        // One row joining the match to both players and to its tracking mode shows that the
        // intent's uuid is the saved match and that each field landed in its column.
        assertEquals(listOf("${intent.getStringExtra("MATCH_UUID")} Ann Lee Bob Ray 0 Final Momentum"), rows("SELECT m.uuid || ' ' || " +
                "t.firstName || ' ' || t.lastName || ' ' || o.firstName || ' ' || o.lastName || ' ' || m.isTrackedPlayerFirstServer || ' ' || " +
                "m.details || ' ' || tm.title FROM `Match` m JOIN Player t ON t.uuid = m.trackedPlayerUuid " +
                "JOIN Player o ON o.uuid = m.opponentPlayerUuid JOIN TrackingMode tm ON tm.uuid = m.trackingModeUuid"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLockedRuleOpensThePurchaseAndIsNotTaken() {
        // Without a subscription this rule is locked, so choosing it starts the purchase screen
        // instead.
        choose(R.id.view_scoring_rule, "Best of 3 match tie-breaker sets")
        // Moves the main looper's clock on 600 ms so that what the screen posts with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The row still shows the default rule, so the locked one was not taken.
        assertEquals("Best of 3 sets", text(R.id.scoring_rule))
    }

    @Test
    fun withoutPlayersNothingStarts() {
        assertFalse(view<View>(R.id.button_start_tracking).isEnabled)
        // Without both players, the initial score row only shows a toast; no score picker opens
        // and no match is saved.
        click(R.id.view_initial_score)

        assertEquals(activity.getString(R.string.select_both_players), ShadowToast.getTextOfLatestToast())
        assertNull(activity.findViewById<View?>(R.id.picker_player))
        assertEquals(emptyList<String>(), rows("SELECT uuid FROM `Match`"))
    }

    @Test
    fun aPlayerIsOnOneSideOnlyAndCreatedOnce() {
        withPlayers()
        choose(R.id.view_tracked_player, "Ann Lee")
        click(R.id.view_opponent_player)
        val list = view<RecyclerView>(R.id.choices_list)
        // Only the two saved players are listed, and Ann Lee, already the tracked player, is shown
        // disabled so she cannot be on both sides.
        idleUntil { list.childCount == 2 }
        assertEquals(listOf("Ann Lee" to false, "Bob Ray" to true), (0 until 2).map { list.getChildAt(it) }
                .map { it.findViewById<TextView>(R.id.item_text).text.toString() to it.isEnabled })

        // The add item opens player creation, where done stays disabled until both names are
        // filled in.
        shadowOf(activity).clickMenuItem(R.id.add).also { idle() }
        val done = { view<Toolbar>(R.id.toolbar).menu.findItem(R.id.done).isEnabled }
        assertFalse(done())
        view<EditText>(R.id.first_name).setText("Ann")
        view<EditText>(R.id.last_name).setText("Lee")
        assertTrue(done())
        // Creating Ann Lee a second time brings the duplicate dialog, the Player table keeps its
        // two rows and the form stays open for another name.
        shadowOf(activity).clickMenuItem(R.id.done)
        idleUntil { ShadowDialog.getLatestDialog() != null }

        assertEquals(activity.getString(R.string.dialog_duplicate_player_message), dialogMessage())
        assertEquals(2, rows("SELECT uuid FROM Player").size)
        assertTrue(view<View>(R.id.first_name).isShown)
    }

    @Test
    fun initialScoreTakesValidSetsAndConfirmsADecidedMatch() {
        withPlayers()
        choose(R.id.view_tracked_player, "Ann Lee")
        choose(R.id.view_opponent_player, "Bob Ray")
        // Once both players are chosen, the serving-first header carries its section label.
        assertEquals(activity.getString(R.string.section_label_serving_first), text(R.id.header_serving_first))
        click(R.id.view_initial_score)
        // Two sets are added; each picker opens at 0, and 7-3 leaves confirm disabled until 6-4 is
        // picked.
        repeat(2) {
            click(R.id.iv_player_add)
            assertEquals(0, view<NumberPicker>(R.id.picker_player).value)
            pick(R.id.picker_player, 7)
            pick(R.id.picker_opponent, 3)
            assertFalse(view<View>(R.id.btn_confirm).isEnabled)
            pick(R.id.picker_player, 6)
            pick(R.id.picker_opponent, 4)
            click(R.id.btn_confirm)
        }
        // Two won sets decide a best of 3 match, so done asks for confirmation before the sets are
        // handed back.
        shadowOf(activity).clickMenuItem(R.id.done)
        assertEquals(activity.getString(R.string.initial_to_finish_confirm), dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // The form shows both sets and keeps the start button disabled for a match that is already
        // decided.
        assertEquals("6-4 6-4", text(R.id.initial_score))
        assertFalse(view<View>(R.id.button_start_tracking).isEnabled)
    }

    /** Ann Lee against Bob Ray on the form. */
    private fun choosePlayers() {
        withPlayers()
        choose(R.id.view_tracked_player, "Ann Lee")
        choose(R.id.view_opponent_player, "Bob Ray")
    }

    /** The initial score screen for Ann Lee against Bob Ray under the default rule. */
    private fun openInitialScore() {
        choosePlayers()
        click(R.id.view_initial_score)
    }

    /** Lets the set that the IO thread builds reach the main thread. */
    private fun settleIo() = repeat(10) { Thread.sleep(100); idle() }

    @Test
    fun aRecreatedInitialScoreScreenStillAddsSetsAndHandsThemBack() {
        openInitialScore()
        // recreate() destroys and rebuilds the screen as the system does; the initial score screen
        // must come back and still hand its sets to the form.
        controller.recreate()
        idle()

        click(R.id.iv_player_add)
        pick(R.id.picker_player, 6)
        pick(R.id.picker_opponent, 4)
        click(R.id.btn_confirm)
        shadowOf(activity).clickMenuItem(R.id.done)
        idle()
        assertEquals("6-4", text(R.id.initial_score))
    }

    @Test
    fun aQuickSecondTapAddsOneSetAndLeavingWhileASetIsBuiltIsSafe() {
        openInitialScore()
        // Two taps with no idle between them; only one set row may become visible.
        view<View>(R.id.iv_player_add).run { performClick(); performClick() }
        settleIo()
        val sets = view<ViewGroup>(R.id.cont_tracked_player_sets)
        assertEquals(1, (0 until sets.childCount).count { sets.getChildAt(it).visibility == View.VISIBLE })

        // A coroutine's crash reaches the thread's handler, which on a device ends the app.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Crashes are collected by swapping the thread's handler, which finally restores so that
        // later code keeps the default.
        Thread.currentThread().setUncaughtExceptionHandler { _, crash -> crashes.add(crash) }
        try {
            // Deleting the set, tapping add again and going back at once leaves the screen while a
            // set is still being built.
            click(R.id.btn_delete_set)
            view<View>(R.id.iv_player_add).performClick()
            activity.onBackPressed()
            settleIo()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(view<View>(R.id.button_start_tracking).isShown)
    }

    @Test
    @Config(qualifiers = "h300dp")
    fun aFormTallerThanTwoScreensScrollsToItsEnd() {
        // At h300dp the form with both players chosen is more than twice the screen's height,
        // which the next assertion checks first.
        choosePlayers()
        val form = view<ScrollView>(R.id.scroll_container)
        assertTrue(form.getChildAt(0).height > 2 * form.height)
        form.smoothScrollToBottom()
        // Each frame that a device draws moves the scroll on; nothing draws here, so the test takes
        // the frames' steps itself.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); form.computeScroll() }
        // The form cannot scroll further down, so the scroll reached the end of the content.
        assertFalse(form.canScrollVertically(1))
    }
}
