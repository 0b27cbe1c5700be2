/*
 * Shows rally statistics for the match held in CacheManager.matchForRallyStats, as one row per
 * shot category plus two summary rows. There is one tab for all sets and one tab per set.
 * createTabs builds tabs tagged with a set index, with -1 meaning all sets, and then selects the
 * first tab by hand. Each selection runs onTabSelected, then prepareStats, then createViews, which
 * rebuilds the rows from scratch. RallyStats stores forehand and backhand counters for each
 * column, and a Total of -1 makes that column show the split rather than one number.
 */
package com.pridero.android.trackmatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pridero.android.R
import com.pridero.android.application.Launcher
import com.pridero.android.core.InjectableFragmentActivity
import com.pridero.android.extension.setDisplayHomeAsUpEnabled
import com.pridero.android.extension.setDisplayShowTitleEnabled
import com.pridero.android.extension.setSupportToolbar
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.ShotIntentionType
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.util.CacheManager
import com.pridero.android.util.SettingsUtils
import kotlinx.android.synthetic.main.activity_rally_stats.*

class RallyStatsActivity : InjectableFragmentActivity(), TabLayout.OnTabSelectedListener {

    // One row in the table. Each of the four columns has FH and BH counters and a Total field,
    // where -1 means the Total is unused.
    data class RallyStats(
        val title: String,
        var winnerFH : Int = 0,
        var winnerBH : Int = 0,
        var winnersTotal : Int = -1,

        var oppErrorsFH : Int = 0,
        var oppErrorsBH : Int = 0,
        var oppErrorsTotal : Int = -1,

        var forcedErrorsFH : Int = 0,
        var forcedErrorsBH : Int = 0,
        var forcedErrorsTotal : Int = -1,

        var unforcedErrorsFH : Int = 0,
        var unforcedErrorsBH : Int = 0,
        var unforcedErrorsTotal : Int = -1
    ) {
        /**
         * Worked example: with winnerFH=3, winnerBH=1 and winnersTotal=-1 the cell shows "3-1".
         * Once winnersTotal is 0 or more, the cell shows only that number, for example "4". The
         * other three getters follow the same rule.
         */
        val winners: String
            get() {
                return if (winnersTotal>-1) {
                    winnersTotal.toString()
                } else {
                    "$winnerFH-$winnerBH"
                }
            }

        val oppErrors: String
            get() {
                return if (oppErrorsTotal>-1) {
                    oppErrorsTotal.toString()
                } else {
                    "$oppErrorsFH-$oppErrorsBH"
                }
            }

        val forcedErrors: String
            get() {
                return if (forcedErrorsTotal>-1) {
                    forcedErrorsTotal.toString()
                } else {
                    "$forcedErrorsFH-$forcedErrorsBH"
                }
            }

        val unforcedErrors: String
            get() {
                return if (unforcedErrorsTotal>-1) {
                    unforcedErrorsTotal.toString()
                } else {
                    "$unforcedErrorsFH-$unforcedErrorsBH"
                }
            }

        /**
         * Returns every counter to the constructor defaults, so the row shows "0-0" in all four
         * columns.
         */
        fun setToDefault() {
            winnerFH = 0
            winnerBH = 0
            winnersTotal = -1
            oppErrorsFH = 0
            oppErrorsBH = 0
            oppErrorsTotal = -1
            forcedErrorsFH = 0
            forcedErrorsBH = 0
            forcedErrorsTotal = -1
            unforcedErrorsFH = 0
            unforcedErrorsBH = 0
            unforcedErrorsTotal = -1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rally_stats)

        setupViews()
    }

    // The transition is set after super.finish so that it applies to leaving this screen.
    override fun finish() {
        super.finish()

        overridePendingTransition(Launcher.Animations.SLIDE_IN_RIGHT.first, Launcher.Animations.SLIDE_IN_RIGHT.second)
    }

    private fun setupViews() {
        setSupportToolbar()

        setDisplayHomeAsUpEnabled(true)
        setDisplayShowTitleEnabled(true)

        supportActionBar?.title = getString(R.string.rally_statistics)

        createTabs()
    }

    private fun createTabs() {
        // If no match is cached, no tabs or rows are built and the screen stays as the layout
        // defines it.
        val match = CacheManager.matchForRallyStats

        match?.let {
            tab_layout.removeAllTabs()

            // Tag -1 selects all sets, and onTabSelected also treats any tag outside the range of
            // set indices that way.
            tab_layout.addTab(tab_layout.newTab().setText("All Sets").setTag(-1))

            val ordinals = listOf("1st", "2nd", "3rd", "4th", "5th")

            // Only five labels exist, so this loop needs match.sets.size to be at most five.
            for (i in 0 until match.sets.size) {
                tab_layout.addTab(tab_layout.newTab().setText(ordinals[i]).setTag(i))
            }

            // The listener is added before the manual call below, because the first tab added to
            // an empty TabLayout is selected before any listener is attached, so no callback fires
            // for it.
            tab_layout.addOnTabSelectedListener(this)

            // select initial tab (All sets)
            onTabSelected(tab_layout.getTabAt(0))

            // The tab bar is hidden when the first scoring rule allows one set or fewer, or when
            // there is no rule. The all-sets stats from the call above stay on screen.
            tab_layout.visibility = if ((match._scoringRule.firstOrNull()?.totalSets ?: 0) > 1) View.VISIBLE else View.GONE
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        CacheManager.matchForRallyStats?.let { match ->
            val position = tab?.tag as? Int ?: -1

            // The tag indexes the reversed list. For example, with sets [A, B, C], tag 0 picks C
            // and tag 2 picks A.
            val sets = if (position < 0 || position >= match.sets.size) {
                match.sets.reversed()
            } else {
                listOf(match.sets.reversed()[position])
            }

            val stats = prepareStats(sets)

            createViews(stats)
        }
    }

    private fun prepareStats(sets: List<MatchSetTracking>): List<RallyStats> {
        // prepare data
        val setsScatterData = sets.mapNotNull { it.scatterData }

        val scatterData = setsScatterData.flatten()

        // prepare result
        val resultGroundstrokes = RallyStats("Ground strokes")
        val resultDropShots = RallyStats("Drop shots")
        val resultPassingShots = RallyStats("Passing shots")
        val resultLobs = RallyStats("Lobs")
        val resultApproaches = RallyStats("Approach shots")
        val resultVolleys = RallyStats("Volleys")
        val resultOverheads = RallyStats("Overheads")
        val resultTotalFHBH = RallyStats("Total FH-BH")
        val resultTotal = RallyStats("Total")
        // Starting these Totals at 0 instead of -1 makes every column of the Total row show a
        // single number instead of an FH-BH split.
        resultTotal.winnersTotal = 0
        resultTotal.oppErrorsTotal = 0
        resultTotal.forcedErrorsTotal = 0
        resultTotal.unforcedErrorsTotal = 0

        for (item in scatterData) {
            // Points whose intention is not one of these seven categories get no category row.
            // They still count toward the Total FH-BH and Total rows.
            val itemResult = when (item.shotIntentionType) {
                ShotIntentionType.GROUND_STROKE -> resultGroundstrokes
                ShotIntentionType.DROP_SHOT -> resultDropShots
                ShotIntentionType.PASSING_SHOT -> resultPassingShots
                ShotIntentionType.LOB -> resultLobs
                ShotIntentionType.APPROACH_SHOT -> resultApproaches
                ShotIntentionType.VOLLEY -> resultVolleys
                ShotIntentionType.OVERHEAD -> resultOverheads
                else -> null
            }

            // Results not listed here add to no row at all.
            when (item.rallyResults) {
                RallyResultType.WINNER -> {
                    // Only forehand and backhand shots count toward FH/BH. For example, a winner
                    // with any other shotType adds 1 to resultTotal.winnersTotal and nothing else.
                    if (item.shotType == ShotType.FORE_HAND) {
                        itemResult?.winnerFH = (itemResult?.winnerFH ?: 0) + 1
                        resultTotalFHBH.winnerFH = resultTotalFHBH.winnerFH + 1
                    } else if (item.shotType == ShotType.BACK_HAND) {
                        itemResult?.winnerBH = (itemResult?.winnerBH ?: 0) + 1
                        resultTotalFHBH.winnerBH = resultTotalFHBH.winnerBH + 1
                    }
                    resultTotal.winnersTotal = resultTotal.winnersTotal + 1
                }
                // Forced and unforced opponent errors are added to the same oppErrors column.
                RallyResultType.OPP_FORCED_ERROR,
                RallyResultType.OPP_UNFORCED_ERROR -> {
                    if (item.shotType == ShotType.FORE_HAND) {
                        itemResult?.oppErrorsFH = (itemResult?.oppErrorsFH ?: 0) + 1
                        resultTotalFHBH.oppErrorsFH = resultTotalFHBH.oppErrorsFH + 1
                    } else if (item.shotType == ShotType.BACK_HAND) {
                        itemResult?.oppErrorsBH = (itemResult?.oppErrorsBH ?: 0) + 1
                        resultTotalFHBH.oppErrorsBH = resultTotalFHBH.oppErrorsBH + 1
                    }
                    resultTotal.oppErrorsTotal = resultTotal.oppErrorsTotal + 1
                }
                RallyResultType.FORCED_ERROR ->{
                    if (item.shotType == ShotType.FORE_HAND) {
                        itemResult?.forcedErrorsFH = (itemResult?.forcedErrorsFH ?: 0) + 1
                        resultTotalFHBH.forcedErrorsFH = resultTotalFHBH.forcedErrorsFH + 1
                    } else if (item.shotType == ShotType.BACK_HAND) {
                        itemResult?.forcedErrorsBH = (itemResult?.forcedErrorsBH ?: 0) + 1
                        resultTotalFHBH.forcedErrorsBH = resultTotalFHBH.forcedErrorsBH + 1
                    }
                    resultTotal.forcedErrorsTotal = resultTotal.forcedErrorsTotal + 1
                }
                RallyResultType.UNFORCED_ERROR -> {
                    if (item.shotType == ShotType.FORE_HAND) {
                        itemResult?.unforcedErrorsFH = (itemResult?.unforcedErrorsFH ?: 0) + 1
                        resultTotalFHBH.unforcedErrorsFH = resultTotalFHBH.unforcedErrorsFH + 1
                    } else if (item.shotType == ShotType.BACK_HAND) {
                        itemResult?.unforcedErrorsBH = (itemResult?.unforcedErrorsBH ?: 0) + 1
                        resultTotalFHBH.unforcedErrorsBH = resultTotalFHBH.unforcedErrorsBH + 1
                    }
                    resultTotal.unforcedErrorsTotal = resultTotal.unforcedErrorsTotal + 1
                }
                else -> {}
            }
        }

        // disabled shot type
        SettingsUtils.trackingSettings?.let { settings ->
            if (!settings.isRallyShotTypeEnabled) {
                // When shot-type tracking is off, only the Total FH-BH row is cleared, and the
                // category rows keep their counts. If trackingSettings is null, the row keeps what
                // was counted.
                resultTotalFHBH.setToDefault()
            }
        }

        // The order of this list is the order of the rows on screen, with the two summary rows
        // last.
        return listOf(
            resultGroundstrokes,
            resultDropShots,
            resultPassingShots,
            resultLobs,
            resultApproaches,
            resultVolleys,
            resultOverheads,
            resultTotalFHBH,
            resultTotal
        )
    }

    private fun createViews(stats: List<RallyStats>) {
        // Clearing the container first keeps rows from piling up when the user switches tabs.
        cont_rally_stats.removeAllViews()

        for (stat in stats) {
            createItem(cont_rally_stats, stat)
        }
    }

    private fun createItem(parent: ViewGroup, stats: RallyStats) {
        val inflater = LayoutInflater.from(this)

        // The parent is passed only so the row gets matching layout params. Because attachToRoot
        // is false, inflate returns the row itself, which addView then attaches.
        val root = inflater.inflate(R.layout.layout_item_rally_stats, parent, false)

        // Each column cell shows the string that the matching RallyStats getter returns, either a
        // split or a total.
        root.findViewById<TextView>(R.id.tv_title).text = stats.title
        root.findViewById<TextView>(R.id.tv_winners).text = stats.winners
        root.findViewById<TextView>(R.id.tv_forced_opp_errors).text = stats.oppErrors
        root.findViewById<TextView>(R.id.tv_forced_errors).text = stats.forcedErrors
        root.findViewById<TextView>(R.id.tv_unforced_errors).text = stats.unforcedErrors

        parent.addView(root)
    }
}
