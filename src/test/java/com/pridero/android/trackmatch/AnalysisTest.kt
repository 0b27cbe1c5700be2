/*
 * Drives TrackMatchActivity's analysis screens on matches saved and opened as the app does. Points
 * are added through the momentum buttons, through taps on the court, or through
 * viewModel.onTrackingOption, and each step waits until the screen has shown it. The view helpers
 * walk the view tree, so assertions compare exactly the non-empty texts a user sees, in layout
 * order. The overview, scatter, match log and momentum graph tests check the numbers that follow
 * from the points played, the filter dialog changes them, and finished matches reach the analysis
 * through the overlay's button.
 */
package com.pridero.android.trackmatch

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.rows
import com.pridero.android.AppTestSupport.settle
import com.pridero.android.AppTestSupport.trackingScreen
import com.pridero.android.R
import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.RallyResult
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.support.AddMatchDescriptionDialogFragment
import com.pridero.android.support.AddNoteDialogFragment
import com.pridero.android.support.FilterAnalysisDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The analysis screens of TrackMatchActivity, opened as Router opens a match, on points tracked through the screen's
 * own buttons or through TrackMatchViewModel as the rally result dialog calls it.
 */
@RunWith(RobolectricTestRunner::class)
class AnalysisTest {

    /**
     * Clears the database and preferences between tests.
     */
    @get:Rule val reset = AppTestSupport.Reset()

    private val app = AppTestSupport.app

    /**
     * The match loads asynchronously, and every helper reads viewModel.match, so the test waits
     * until it has a value.
     */
    private fun open(intent: Intent): TrackMatchActivity = Robolectric.buildActivity(TrackMatchActivity::class.java, intent).setup().get()
            .also { activity -> settle { activity.viewModel.match.value != null } }

    /** A match saved as the new-match screen saves it, opened with the intent Router.trackMatch sends. */
    private fun track(mode: TrackingModes, vararg initial: SetScore) = trackingScreen(AppTestSupport.saveMatch(mode, initial = initial.toList()))

    /** Adds [n] points, each waited for until the screen shows it as the last point. */
    private fun TrackMatchActivity.points(n: Int, add: (Int) -> Unit) {
        // shown counts every emission of showLastPoint while the observer is attached.
        var shown = 0
        val observer = Observer<Boolean> { shown++ }
        viewModel.showLastPoint.observeForever(observer)
        // observeForever delivers any existing value right away, so start records that emission
        // and the loop counts only the emissions that follow.
        val start = shown
        // Counts every point in the match across all its sets and games.
        val count = { viewModel.match.value!!.sets.sumOf { set -> set.games.sumOf { it.points.size } } }
        val before = count()
        // The test waits after each add until there is both one more emission and one more point.
        // The next add then acts on the updated match, with no taps merged together.
        repeat(n) { i -> add(i); settle { shown > start + i && count() > before + i } }
        // Removes the observer so it does not outlive this call.
        viewModel.showLastPoint.removeObserver(observer)
    }

    /** W and L tapped on the momentum buttons. */
    private fun TrackMatchActivity.play(points: String) = points(points.length) { i ->
        findViewById<View>(if (points[i] == 'W') R.id.new_points_button_point_won else R.id.new_points_button_point_lost).performClick()
    }

    /**
     * Serve & Return, one game from winning 2 sets to 0: a first serve out tapped on the court, then, serving, a point won
     * on the second serve (deuce court), an ace (ad), a point lost (deuce) and two aces (ad, deuce).
     */
    private fun wonServeAndReturnMatch() = track(TrackingModes.SERVER_AND_RETURN, SetScore(trackedPlayerGames = 6, state = State.WON),
            SetScore(trackedPlayerGames = 5)).apply {
        // The court views appear once the tracking layout has rendered.
        settle { courtArea(CourtAreaType.SERVE_OUT_WIDE) != null }
        courtArea(CourtAreaType.SERVE_OUT_WIDE)!!.performClick()
        // The out-wide first serve is stored as one scatter row and switches the match to the
        // second serve without adding a point.
        settle { rows("select count(*) from ScatterData") == listOf("1") && !viewModel.match.value!!.isFirstServe() }
        val ace = RallyResult(RallyResultType.ACE, true) to CourtAreaType.SERVE_IN_T
        val results = listOf(RallyResult(RallyResultType.POINT_WON, true) to CourtAreaType.SERVE_IN_SIDE, ace,
                RallyResult(RallyResultType.POINT_LOST, false) to CourtAreaType.SERVE_IN_SIDE, ace, ace)
        // Points alternate courts starting from the deuce court, so the deuce court gets the point
        // won, the point lost and the second ace, and the ad court gets the other two aces.
        points(results.size) { i -> viewModel.onTrackingOption(results[i].first, results[i].second) }
    }

    /** The court view of [type] that shows its text. */
    private fun TrackMatchActivity.courtArea(type: CourtAreaType) = views(findViewById(R.id.content))
            .filter { it.getTag(R.id.type) == type }.maxByOrNull { (it as TextView).text.length } as? TextView

    /** "Match analysis" on the finished overlay, and the activity it starts. */
    private fun TrackMatchActivity.analysis(): TrackMatchActivity {
        // The finished overlay is added to the overlay container once the last point wins the
        // match.
        settle { findViewById<ViewGroup>(R.id.overlay).childCount > 0 }
        findViewById<View>(R.id.button_match_analysis).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Opens the activity that the button started, which is the analysis of the same match.
        return open(shadowOf(this).nextStartedActivity)
    }

    /**
     * Lists a view and then all its descendants, depth first in child order. The texts are
     * compared in this order.
     */
    private fun views(v: View): List<View> =
            listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts the user sees under [v]. */
    private fun texts(v: View) =
            views(v).mapNotNull { (it as? TextView)?.takeIf { t -> t.isShown }?.text?.toString()?.takeIf { t -> t.isNotEmpty() } }

    /**
     * Takes the first visible TextView whose text equals the given text exactly, and throws if
     * there is none.
     */
    private fun find(root: View, text: String) = views(root).first { it is TextView && it.isShown && it.text.toString() == text }

    /** Taps the nearest clickable view holding [text]. */
    private fun click(root: View, text: String) {
        var view = find(root, text)
        // Climbs from the text up to the first ancestor with a click listener, since labels in
        // rows usually do not handle taps themselves.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // Leaves 500 ms for the tap's effects, such as starting an activity or applying a filter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The texts of the overview row titled [title]. */
    private fun row(root: View, title: String) = texts(find(root, title).parent as View)

    private fun TrackMatchActivity.filters(): View {
        // Opens the filter dialog. The newest filter fragment is used in case an earlier one is
        // still attached.
        findViewById<View>(R.id.match_filter_action_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<FilterAnalysisDialogFragment>().last().requireView()
    }

    @Test
    fun wonMatchShowsTheFinishedOverlayWhoseAnalysisButtonReopensTheMatch() {
        val activity = wonServeAndReturnMatch()
        val overlay = activity.findViewById<ViewGroup>(R.id.overlay)
        // The overlay is filled only after the final point has been saved.
        settle { overlay.childCount > 0 }

        // Five points played, four won, all on serve: the faulted first serve is no point.
        assertEquals(listOf("A. Lee won 2 - 0", "A. Lee", "6", "6", "2", "B. Ray", "0", "0", "0", "Points won", "4/5", "80%",
                "Points won serving", "4/5", "80%", "Points won receiving", "0/0", "-", "Break points converted", "0/0", "-",
                "Break points saved", "0/0", "-", "Share", "Analysis"), texts(overlay))
        // Share on the overlay goes through the same chooser as the toolbar share.
        activity.findViewById<View>(R.id.button_share).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.button_match_analysis).performClick()
        val reopened = shadowOf(activity).nextStartedActivity
        assertEquals(TrackMatchActivity::class.java.name, reopened.component!!.className)
        // The analysis is a new TrackMatchActivity for the same match uuid, and this activity
        // finishes.
        assertEquals(activity.viewModel.match.value!!.data.uuid, reopened.getStringExtra(TrackMatchActivity.Extras.KEY_MATCH_UUID))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun overviewShowsThePlayedSetWithItsBreakdownSavesTheDescriptionAndFiltersBySet() {
        val activity = wonServeAndReturnMatch().analysis()
        val content = activity.findViewById<View>(R.id.content)

        activity.findViewById<View>(R.id.match_description).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<AddMatchDescriptionDialogFragment>().single().requireView().run {
            // Enters the new description and confirms it with the update button.
            findViewById<TextView>(R.id.match_description).text = "Club final"
            findViewById<View>(R.id.button_update).performClick()
        }
        // The text has to reach both the screen and the Match row in the database.
        settle { activity.findViewById<TextView>(R.id.match_description).text == "Club final" }
        assertEquals(listOf("Club final"), rows("select details from `Match`"))

        click(content, "Serve Statistics")
        // Each row's breakdown of the one played set shows the row's own value.
        for ((title, value) in listOf("Points won serving" to "4/5", "First serve in" to "4/5", "Points won on 2nd serve" to "1/1")) {
            (find(content, title).parent as View).findViewById<View>(R.id.cont_breakdown_header).performClick()
            // 4 of 5 serves gives 80% and 1 of 1 gives 100%. The initial set had no tracked
            // points, so its breakdown shows "-".
            val percentage = if (value == "1/1") "100%" else "80%"
            assertEquals(listOf(title, percentage, value, "Sets", "Set 1", "-", "Set 2", percentage), row(content, title))
        }

        click(activity.filters(), "1st set")
        // The filter's label shows which set is selected.
        assertEquals(listOf("1st set"), texts(activity.findViewById(R.id.label_filter)))
        // The first set was entered only as a score, so it has 0/0 points and no percentage.
        assertEquals(listOf("Points won", "-", "0/0"), row(content, "Points won"))
        click(activity.filters(), "2nd set")
        // Selecting the second set gives back all five tracked points, four won.
        assertEquals(listOf("Points won", "80%", "4/5"), row(content, "Points won"))
    }

    @Test
    fun rallyOverviewOpensRallyStatistics() {
        val won = SetScore(trackedPlayerGames = 6, state = State.WON)
        // Two sets won at 6-0 finish the match before any rally is tracked, and the overview opens
        // straight away.
        val activity = track(TrackingModes.RALLY_DETAILS, won, won.copy())

        click(activity.findViewById(R.id.content), "Rally Statistics")
        // Rally Statistics opens in its own activity.
        assertEquals(RallyStatsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun scatterCountsServesPerCourtAreaAndFiltersThemLive() {
        val activity = wonServeAndReturnMatch().analysis()
        // Tab 1 is the scatter view.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val areas = listOf(CourtAreaType.SERVE_OUT_WIDE, CourtAreaType.SERVE_IN_SIDE, CourtAreaType.SERVE_IN_T)

        // The deuce court's serves: the first serve out, the point won on the second serve, the point lost, an ace.
        assertEquals(listOf("1/4 (25%)", "2/4 (50%)", "1/4 (25%)"), areas.map { activity.courtArea(it)!!.text.toString() })
        val filters = activity.filters()
        click(filters, "2nd")
        // Only the second serve that won the point remains, in the side area, so it shows 1 of 1
        // and the other areas are blank.
        assertEquals(listOf("", "1/1 (100%)", ""), areas.map { activity.courtArea(it)!!.text.toString() })
        find(filters, "Both").performClick()
        // "Both" puts the first serves back and must stay checked.
        assertTrue((find(filters, "Both") as RadioButton).isChecked)
        // Without points won, the first serve out of the point won on the second serve goes too.
        click(filters, "Point Won")
        // With the point won gone, two deuce-court serves remain, one in each in area, so each
        // shows 1/2, or 50%.
        assertEquals(listOf("", "1/2 (50%)", "1/2 (50%)"), areas.map { activity.courtArea(it)!!.text.toString() })
    }

    @Test
    fun matchLogListsSetsAndGamesExpandsAGameIntoItsPointsAndScrollsToTheLastPoint() {
        // Two sets are complete and the third stands at 2-2, so the tracked points go into the
        // third set.
        val activity = track(TrackingModes.MOMENTUM, SetScore(trackedPlayerGames = 6, state = State.WON),
                SetScore(opponentPlayerGames = 6, state = State.LOST), SetScore(trackedPlayerGames = 2, opponentPlayerGames = 2))
        // WWLWW wins the game at 3-2 (15-0, 30-0, 30-15, 40-15, game), and the final L opens the
        // next game at 0-15.
        activity.play("WWLWWL")
        val log = activity.findViewById<RecyclerView>(R.id.match_log)
        val layout = log.layoutManager as LinearLayoutManager
        // Reads the texts of the row at a position, leaving out any text that contains a colon. It
        // returns null when that row is not laid out.
        val row = { position: Int -> layout.findViewByPosition(position)?.let { texts(it).filter { t -> ':' !in t } } }

        // The sets newest first, each followed by its games newest first: the current game opened on its last point, the
        // game won.
        log.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Row 0 is the current set's header, row 1 is the current game at 0-15, and row 2 is the
        // won game, showing the games 3-2.
        assertEquals(listOf(listOf("3rd Set"), listOf("0", "15"), listOf("3", "2")), (0..2).map(row))
        layout.findViewByPosition(2)!!.findViewById<View>(R.id.game_summary).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Expanding the won game lists its scores newest first, from 40-15 back to 15-0. The
        // game-winning point shows up as the game row's 3-2 and not as its own score.
        assertEquals(listOf("3", "2", "40", "15", "30", "15", "30", "0", "15", "0"), row(2))
        click(log, "40")
        // Tapping a point opens the note dialog for it.
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<AddNoteDialogFragment>().size)

        log.scrollToPosition(log.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The list is scrolled past its top before the next point.
        assertTrue(layout.findFirstCompletelyVisibleItemPosition() > 1)
        activity.play("L")
        // A new point scrolls the list back, so the current game is visible again.
        settle { layout.findFirstCompletelyVisibleItemPosition() <= 1 }
        // The current game is now at 0-30, with its earlier point at 0-15 under it.
        assertEquals(listOf("0", "30", "0", "15"), row(1))
    }

    /** The graph's point views: the coloured cells of the vertical container. */
    private fun TrackMatchActivity.pointViews() = (findViewById<View?>(R.id.momentum_graph_container_vertical)?.let { views(it) } ?: emptyList())
            .count { (it.background as? ColorDrawable)?.color in listOf(R.color.winIndicationColor, R.color.lossIndicationColor).map(::getColor) }

    @Test
    fun momentumGraphHoldsOnePointViewPerPointAndGrowsWithEachTrackedPoint() {
        // A new momentum match with no set scores entered beforehand.
        val activity = track(TrackingModes.MOMENTUM)
        activity.play("WLW")
        // Tab 1 holds the momentum graph. The views are counted by their win and loss background
        // colours.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        settle { activity.pointViews() == 3 }

        // Each point re-emits the match several times; every graph pass but the last one's adds nothing.
        activity.play("L")
        settle { activity.pointViews() == 4 }
        activity.play("WWLLWLWW")
        // Waits until all twelve points (3 + 1 + 8) are shown.
        settle { activity.pointViews() >= 12 }
        // Idles one more second and counts again, so any late graph pass that added duplicate
        // cells would push the count past 12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(12, activity.pointViews())
    }
}
