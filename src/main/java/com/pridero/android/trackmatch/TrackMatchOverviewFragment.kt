/*
 * Renders the overview screen of a tracked match: a score header, per-set game counts, and a list
 * of percentage and count rows computed from each set's statistics. Changes to the match and to
 * the filters in the shared TrackMatchViewModel lead to prepareStatsData, which refills the
 * statsData list, and then to createViews, which discards and re-inflates every row into
 * cont_overview; these two calls always run in that order. State that must survive a rebuild is
 * kept in three places. statsTypesOpened holds the rows whose per-set breakdown is open,
 * filteredSetIdx holds the set chosen in the filter, and the view model holds the expanded flags
 * of the serve and return headings.
 */
package com.pridero.android.trackmatch

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.pridero.android.R
import com.pridero.android.application.Router
import com.pridero.android.core.InjectableFragment
import com.pridero.android.extension.calculateWidth
import com.pridero.android.extension.observeOnce
import com.pridero.android.extension.obtainSharedViewModel
import com.pridero.android.extension.screenWidth
import com.pridero.android.persistence.bo.ArrowDirection
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.OverviewCountData
import com.pridero.android.persistence.bo.OverviewData
import com.pridero.android.persistence.bo.OverviewDataType
import com.pridero.android.persistence.bo.OverviewHeadingData
import com.pridero.android.persistence.bo.OverviewMatchData
import com.pridero.android.persistence.bo.OverviewSetData
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.share.ShareView
import com.pridero.android.support.AddMatchDescriptionDialogFragment
import com.pridero.android.support.Filter
import com.pridero.android.support.FilterAnalysisDialogFragment
import com.pridero.android.support.FilterOption
import com.pridero.android.util.DateTimeUtils
import kotlinx.android.synthetic.main.fragment_track_match_overview.view.*
import kotlinx.android.synthetic.main.layout_item_overview_count.view.tv_count
import kotlinx.android.synthetic.main.layout_item_overview_heading.view.ic_details
import kotlinx.android.synthetic.main.layout_item_overview_heading.view.tv_details
import kotlinx.android.synthetic.main.layout_item_overview_match.view.*
import kotlinx.android.synthetic.main.layout_item_set_breakdown.view.*
import javax.inject.Inject

class TrackMatchOverviewFragment : InjectableFragment() {

    override val name = "TrackMatchOverviewFragment"
    override val viewResourceId: Int = R.layout.fragment_track_match_overview

    override val titleResId: Int
        @StringRes
        get() = R.string.title_overview

    @set:Inject
    lateinit var router: Router

    /**
     * Obtained through obtainSharedViewModel, so the match, the filters and the expanded flags are
     * held in the view model rather than in this fragment.
     */
    internal val viewModel: TrackMatchViewModel by lazy { obtainSharedViewModel(TrackMatchViewModel::class.java) }

    /**
     * The platform's short animation duration, used when the breakdown indicators rotate.
     */
    private val animationTime: Long by lazy { resources.getInteger(android.R.integer.config_shortAnimTime).toLong() }

    /**
     * Ordered rows that createViews renders one by one; prepareStatsData clears it and fills it
     * again on every call.
     */
    private var statsData = mutableListOf<OverviewData>()
    /**
     * Types whose per-set breakdown is open. The set outlives each rebuild, so open rows reopen
     * after createViews, and it is cleared whenever a single set is filtered.
     */
    private var statsTypesOpened = mutableListOf<OverviewDataType>()
    /**
     * Index into the reversed match.sets of the set picked in the filter; null means all sets are
     * combined.
     */
    private var filteredSetIdx: Int? = null

    override fun onViewInflated(root: View) {
        super.onViewInflated(root)

        setupObservers()
        setupListeners()
    }

    private fun setupObservers() {

        // One-shot setup from the first match value: names, date line, width of the set columns,
        // and the initial filters and rows. The observer below handles every later emission.
        observeOnce(viewModel.match, Observer {
            it?.let {
                val data = it.data ?: return@let
                requireView().tracked_player.text = it.trackedPlayer.shortName
                requireView().opponent_player.text = it.opponentPlayer.shortName
                requireView().match_date_time.text = getString(
                    R.string.match_date_play_time_format,
                    DateTimeUtils.toDate(data.startedAt),
                    DateTimeUtils.toReadableTimePassed(DateTimeUtils.minutesSince(data.startedAt)),
                    it.trackingMode.title
                )

                // The set column width is computed from the match, and the layout params are
                // assigned back so the new width is applied.
                val constraintLayoutParams = requireView().tracked_player_sets.layoutParams as ConstraintLayout.LayoutParams
                constraintLayoutParams.width = requireView().tracked_player_sets.calculateWidth(context!!, it)
                requireView().tracked_player_sets.layoutParams = constraintLayoutParams

                initWithMatch(it)
            }
        }, this)

        // Runs on every match change: it refreshes the description, the sets won and the per-set
        // game counts, then rebuilds all stat rows.
        viewModel.match.observe(this, Observer {
            it?.let {
                val data = it.data ?: return@let

                requireView().match_description.text = data.details

                requireView().tracked_player_score.text = "${data.trackedPlayerSetsWon}"
                requireView().opponent_player_score.text = "${data.opponentPlayerSetsWon}"

                // The current set is highlighted only while the match state is TRACKING.
                requireView().tracked_player_sets.highlightCurrentSet = it.data.state == State.TRACKING
                requireView().tracked_player_sets.setText(data.trackedPlayerGamesWonInSets)
                requireView().opponent_player_sets.highlightCurrentSet = it.data.state == State.TRACKING
                requireView().opponent_player_sets.setText(data.opponentPlayerGamesWonInSets)

                updateWithMatch()
            }
        })

        // Any filter change, whether from the dialog or from initWithMatch, derives filteredSetIdx
        // again and rebuilds the rows.
        viewModel.overviewFilters.observe(this, Observer {
            setWithFilters()
        })
    }

    private fun setupListeners() {

        // The dialog reads and writes the description through this callback. The getter falls back
        // to an empty string when there are no details, and writes go to the view model so the
        // match observer refreshes match_description.
        requireView().match_description.setOnClickListener {
            val frag = AddMatchDescriptionDialogFragment.newInstance()
            fragmentManager?.let { manager ->
                frag.showDialog(manager, object : AddMatchDescriptionDialogFragment.Callback {
                    override var description: String
                        get() = viewModel.match.value?.data?.details ?: ""
                        set(value) {
                            viewModel.updateMatchDetails(value)
                        }
                })
            }
        }

        requireView().match_filter_action_container.setOnClickListener {
            openFilters()
        }

        // Sharing needs an Activity context and a loaded match; without either, the tap does
        // nothing.
        requireView().button_share.setOnClickListener {
            (context as? Activity)?.let {
                viewModel.match.value?.let { trackedMatch -> ShareView.open(it, trackedMatch) }
            }
        }
    }

    private fun initWithMatch(match: MatchTracking) {
        if (match.data.state != State.TRACKING) {
            // Filters are created only when the view model has none yet, so an earlier selection
            // held there is kept.
            if (viewModel.overviewFilters.value == null) {
                viewModel.overviewFilters.value = createFilters()
            }

            // The filter bar is shown only when the first scoring rule has more than one set; a
            // missing rule counts as 0 and hides the bar. The shadow follows the bar's visibility.
            requireView().match_filter_action_container.visibility =
                if (match._scoringRule.firstOrNull()?.totalSets ?: 0 > 1) View.VISIBLE else View.GONE
            requireView().match_filter_shadow.visibility =
                if (requireView().match_filter_action_container.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            // Applying the filters also sets filteredSetIdx before the rows are built.
            setWithFilters()
        } else {
            // While tracking, the filter setup is skipped and the rows are built straight away.
            prepareStatsData()
            createViews()
        }
    }

    /**
     * Called on every match emission; filteredSetIdx and the open breakdowns are left as they are.
     */
    private fun updateWithMatch() {
        prepareStatsData()
        createViews()
    }

    // region UI

    private fun createViews() {
        // Without a match the method returns before clearing, so any existing rows stay on screen.
        val match = viewModel.match.value ?: return
        // Every build starts from an empty container, so all rows are re-inflated and their
        // listeners are created afresh.
        requireView().cont_overview.removeAllViews()
        statsData.forEachIndexed { index, data ->
            val nextDataType = if (index + 1 < statsData.size) statsData[index + 1] else null
            when (data) {
                is OverviewMatchData -> {
                    // A per-set breakdown is offered only when the whole match is shown, the row's
                    // percentage is above zero and the scoring rule has more than one set.
                    val shouldShowBreakDown =
                        filteredSetIdx == null && data.getPercentage() > 0 && match.scoringRule.totalSets > 1
                    createItemOverMatch(requireView().cont_overview, data, shouldShowBreakDown)
                }
                is OverviewCountData -> {
                    createItemOverCount(requireView().cont_overview, data)
                    // Separators go only between two consecutive count rows. For example, Aces,
                    // Unreturned serves, Double faults and Foot faults produce three separators,
                    // with none after the last row.
                    if (nextDataType != null && nextDataType is OverviewCountData) createItemSeparator(requireView().cont_overview)
                }
                is OverviewHeadingData -> createItemOverHeading(requireView().cont_overview, data)
            }
        }
    }

    private fun createItemOverMatch(parent: ViewGroup, data: OverviewMatchData, isBreakdownAvailable: Boolean) {
        context?.let {
            val inflater: LayoutInflater = LayoutInflater.from(it)
            val view = inflater.inflate(R.layout.layout_item_overview_match, parent, false)

            view.tv_title.text = data.getTitle()
            view.tv_percentage.setTextColor(resources.getColor(data.getPercentageTextColorDark()))
            view.tv_percentage.text = data.getPercentageText()
            view.tv_counts.text = data.getCounts()
            view.pr_percentage.progressDrawable = ContextCompat.getDrawable(it, data.getProgressDrawable())
            view.pr_percentage.progress = data.getPercentage()

            view.cont_breakdown_header.visibility = if(isBreakdownAvailable) View.VISIBLE else View.GONE
            view.cont_breakdown_divider.visibility = if(isBreakdownAvailable) View.VISIBLE else View.GONE

            // Restores the expanded state after a rebuild: the indicator turns 180 degrees and the
            // set rows are filled at once.
            val isBreakdownShown = statsTypesOpened.contains(data.type)
            if (isBreakdownShown) {
                view.iv_breakdown_indicator.animate().rotationBy(180f).setDuration(animationTime).start()
                addSetBreakdown(view.cont_breakdown, data.type, isBreakdownShown)
            }
            // The type and the row are stored as tags, and the click handler reads them back from
            // the tapped header.
            view.cont_breakdown_header.setTag(R.id.type, data.type)
            view.cont_breakdown_header.setTag(R.id.parent, view)

            view.cont_breakdown_header.setOnClickListener {
                val type = it.getTag(R.id.type) as? OverviewDataType ?: return@setOnClickListener
                val p = it.getTag(R.id.parent) as? ViewGroup ?: return@setOnClickListener
                // Each tap flips membership in statsTypesOpened, turns the indicator another 180
                // degrees, and fills or clears the breakdown to match the new state.
                val isShown = statsTypesOpened.contains(type)
                if (isShown) statsTypesOpened.remove(type) else statsTypesOpened.add(type)
                p.iv_breakdown_indicator.animate().rotationBy(180f).setDuration(animationTime).start()
                addSetBreakdown(p.cont_breakdown, type, !isShown)
            }

            parent.addView(view)
        }
    }

    /**
     * Fills the container with one row per set for the given type, or only clears it when
     * isBreakdownShown is false.
     */
    private fun addSetBreakdown(parent: ViewGroup, type: OverviewDataType, isBreakdownShown: Boolean) {
        context?.let {
            val inflater: LayoutInflater = LayoutInflater.from(it)
            // Clearing first stops repeated toggles or rebuilds from stacking duplicate set rows.
            parent.cont_breakdown.removeAllViews()
            if (!isBreakdownShown) return
            getSetStatsData(type).forEach { data ->
                val view = inflater.inflate(R.layout.layout_item_set_breakdown, parent, false)

                view.set_label.text = data.getTitle()
                view.set_percentage.text = data.getPercentageText()
                view.set_percentage.setTextColor(resources.getColor(data.getPercentageTextColorDark()))

                parent.addView(view)
            }
        }
    }

    private fun createItemOverCount(parent: ViewGroup, data: OverviewCountData) {
        context?.let {
            val inflater: LayoutInflater = LayoutInflater.from(it)
            val view = inflater.inflate(R.layout.layout_item_overview_count, parent, false)

            view.tv_title.text = data.getTitle()
            view.tv_count.text = data.count.toString()

            parent.addView(view)
        }
    }

    private fun createItemOverHeading(parent: ViewGroup, data: OverviewHeadingData) {
        context?.let {
            val inflater: LayoutInflater = LayoutInflater.from(it)
            val view = inflater.inflate(R.layout.layout_item_overview_heading, parent, false)

            view.tv_title.text = data.heading
            view.tv_details.text = data.subHeading
            // UP turns the icon to 270 degrees and DOWN to 90; any other direction, such as RIGHT,
            // keeps the icon's own rotation.
            if (data.arrowDirection == ArrowDirection.UP) view.ic_details.rotation = 270f
            else if (data.arrowDirection == ArrowDirection.DOWN) view.ic_details.rotation = 90f

            // The click action comes from the data, so each heading carries its own behaviour.
            view.setOnClickListener(data.onClickListener)

            parent.addView(view)
        }
    }

    private fun createItemSeparator(parent: ViewGroup) {
        context?.let {
            val inflater: LayoutInflater = LayoutInflater.from(it)
            parent.addView(inflater.inflate(R.layout.layout_item_separator, parent, false))
        }
    }

    // endregion

    // region data

    private fun prepareStatsData() {
        // Without a match, statsData is left unchanged.
        val match = viewModel.match.value ?: return
        // The sets are reversed, and with a filter only the picked one remains. For example, with
        // three sets and filteredSetIdx 0, the last element of match.sets is used.
        val sets =
            if (filteredSetIdx != null) listOf(match.sets.reversed()[filteredSetIdx!!])
            else match.sets.reversed()

        statsData.clear()
        // Tracking modes are compared by title. Rally mode gets a single heading that opens rally
        // stats through the router, using the match read at tap time.
        if (match.trackingMode.title == TrackingModes.RALLY_DETAILS.title) {
            statsData.add(
                OverviewHeadingData("Rally Statistics",
                    "Display additional rally stats details.",
                    ArrowDirection.RIGHT, View.OnClickListener {
                        val context = this.context ?: return@OnClickListener
                        viewModel.match.value?.let { router.openRallyStats(context, it) }
                    }
                ))
        } else if (match.trackingMode.title == TrackingModes.SERVER_AND_RETURN.title) {
            (viewModel.serveStatsExpanded.value ?: false).let { isExpanded ->
                statsData.add(
                    OverviewHeadingData("Serve Statistics",
                        "Display additional serve stats details.",
                        if (isExpanded) ArrowDirection.UP else ArrowDirection.DOWN,
                        View.OnClickListener {
                            viewModel.serveStatsExpanded.value = !isExpanded
                            prepareStatsData()
                            createViews()
                        }
                    ))
                if (isExpanded) statsData.addAll(getServeStats(sets))
            }
            (viewModel.returnStatsExpanded.value ?: false).let { isExpanded ->
                statsData.add(
                    OverviewHeadingData("Return Statistics",
                        "Display additional return stats details.",
                        if (isExpanded) ArrowDirection.UP else ArrowDirection.DOWN,
                        View.OnClickListener {
                            viewModel.returnStatsExpanded.value = !isExpanded
                            prepareStatsData()
                            createViews()
                        }
                    ))
                if (isExpanded) statsData.addAll(getReturnStats(sets))
            }
        }
        // The overall rows are always appended last, in every tracking mode.
        statsData.addAll(getOverallStats(sets))
        // Breakdowns are never offered while a single set is filtered, so the open types are
        // dropped; when the whole match is shown again, every row starts collapsed.
        if (filteredSetIdx != null) statsTypesOpened.clear()
    }

    /**
     * Sums the first stats entry of each set, so sets without stats add nothing, and wraps each
     * sum as won over total.
     */
    private fun getOverallStats(sets: List<MatchSetTracking>): MutableList<OverviewData> {
        val result = mutableListOf<OverviewData>()
        val matchStats = sets.mapNotNull { it._stats.firstOrNull() }

        var totalPoints = 0
        var totalPointsWon = 0
        var totalServes = 0
        var totalServesWon = 0
        var totalReturns = 0
        var totalReturnsWon = 0
        var totalBpf = 0
        var totalBpfWon = 0
        var totalBpa = 0
        var totalBpaWon = 0

        matchStats.forEach {
            totalPoints += it.pointsTotal
            totalPointsWon += it.pointsWon
            totalServes += it.servesTotal
            totalServesWon += it.servesWon
            totalReturns += it.returnsTotal
            totalReturnsWon += it.returnsWon
            totalBpf += it.breakPointsForTotal
            totalBpfWon += it.breakPointsForWon
            totalBpa += it.breakPointsAgainstTotal
            totalBpaWon += it.breakPointsAgainstWon
        }

        result.add(OverviewMatchData(OverviewDataType.TOTAL, totalPointsWon, totalPoints))
        // Serve points are derived as all points minus return points. For example, 50 points with
        // 20 returns give a denominator of 30 for servesWon.
        result.add(OverviewMatchData(OverviewDataType.SERVING, totalServesWon, totalPoints - totalReturns))
        result.add(OverviewMatchData(OverviewDataType.RETURNING, totalReturnsWon, totalReturns))
        result.add(OverviewMatchData(OverviewDataType.BREAK_POINT_FOR, totalBpfWon, totalBpf))
        result.add(OverviewMatchData(OverviewDataType.BREAK_POINT_AGAINST, totalBpaWon, totalBpa))

        return result
    }

    /**
     * First and second serve counts come from each set's general stats and the rest from its serve
     * stats. A missing entry drops that set only from the sums of its own source.
     */
    private fun getServeStats(sets: List<MatchSetTracking>): MutableList<OverviewData> {
        val result = mutableListOf<OverviewData>()

        val matchStats = sets.mapNotNull { it._stats.firstOrNull() }
        val serveStats = sets.mapNotNull { it._serveStats.firstOrNull() }

        var totalFirstServesIn = 0
        var total1stServesWon = 0
        var total2ndServesWon = 0
        var totalAces = 0
        var totalUnreturned = 0
        var totalDoubleFaults = 0
        var totalFirstServes = 0
        var totalSecondServes = 0
        var totalFootFaults = 0

        matchStats.forEach {
            totalFirstServes += it.firstServesCount
            totalSecondServes += it.secondServesCount
        }

        serveStats.forEach {
            totalFirstServesIn += it.firstServeIn
            total1stServesWon += it.pointsWonOn1stServe
            total2ndServesWon += it.pointsWonOn2ndServe
            totalAces += it.aces
            totalUnreturned += it.unreturnedServes
            totalDoubleFaults += it.doubleFaults
            totalFootFaults += it.footFaults
        }

        // First serves in are divided by all first serves, and first serve points won by first
        // serves in. Second serve points won are divided by second serves minus double faults, so
        // 12 second serves with 3 double faults give 9.
        result.add(OverviewMatchData(OverviewDataType.FIRST_SERVE_IN, totalFirstServesIn, totalFirstServes))
        result.add(OverviewMatchData(OverviewDataType.SERVING_1ST_SERVE, total1stServesWon, totalFirstServesIn))
        result.add(OverviewMatchData(OverviewDataType.SERVING_2ND_SERVE, total2ndServesWon, totalSecondServes - totalDoubleFaults))
        // Count rows show plain totals, with no percentage.
        result.add(OverviewCountData("Aces", totalAces))
        result.add(OverviewCountData("Unreturned serves", totalUnreturned))
        result.add(OverviewCountData("Double faults", totalDoubleFaults))
        result.add(OverviewCountData("Foot faults", totalFootFaults))

        return result
    }

    /**
     * Sums return figures the same way as getServeStats, here reading the general stats and the
     * return stats of each set.
     */
    private fun getReturnStats(sets: List<MatchSetTracking>): MutableList<OverviewData> {
        val result = mutableListOf<OverviewData>()

        val matchStats = sets.mapNotNull { it._stats.firstOrNull() }
        val returnStats = sets.mapNotNull { it._returnStats.firstOrNull() }

        var total1stReturnsWon = 0
        var total2ndReturnsWon = 0
        var totalAces = 0
        var totalUnreturned = 0
        var totalDoubleFaults = 0
        var totalFirstReturns = 0
        var totalSecondReturns = 0
        var totalForcedOpponentErrors = 0
        var totalReturnWinners = 0
        var totalReturnErrors = 0

        matchStats.forEach {
            totalFirstReturns += it.firstReturnsCount
            totalSecondReturns += it.secondReturnCount
        }

        returnStats.forEach {
            total1stReturnsWon += it.pointsWonOn1stServe
            total2ndReturnsWon += it.pointsWonOn2ndServe
            totalAces += it.aces
            totalDoubleFaults += it.doubleFaults
            totalReturnWinners += it.returnWinners
            totalForcedOpponentErrors += it.returnForcedErrors
            totalReturnErrors += it.returnErrors
            totalUnreturned += it.unreturnedServes
        }

        // The denominators are the first and second return counts taken from the general stats.
        result.add(OverviewMatchData(OverviewDataType.RETURNING_1ST_SERVE, total1stReturnsWon, totalFirstReturns))
        result.add(OverviewMatchData(OverviewDataType.RETURNING_2ND_SERVE, total2ndReturnsWon, totalSecondReturns))
        result.add(OverviewCountData("Aces opponent", totalAces))
        result.add(OverviewCountData("Unreturned opponent serves", totalUnreturned))
        result.add(OverviewCountData("Double faults opponent", totalDoubleFaults))
        result.add(OverviewCountData("Return winners", totalReturnWinners))
        result.add(OverviewCountData("Return forced opponent errors", totalForcedOpponentErrors))
        result.add(OverviewCountData("Return errors", totalReturnErrors))

        return result
    }

    /**
     * Produces one row per set that has a general stats entry, labelled with its set number. Types
     * other than the five overall ones yield an empty list.
     */
    private fun getOverallSetStats(sets: List<MatchSetTracking>, type: OverviewDataType): MutableList<OverviewSetData> {
        val result = mutableListOf<OverviewSetData>()

        sets.forEach {
            val stat = it._stats.firstOrNull() ?: return@forEach
            var totalAchieved: Int? = null
            var total: Int? = null
            when (type) {
                OverviewDataType.TOTAL -> {
                    totalAchieved = stat.pointsWon
                    total = stat.pointsTotal
                }
                OverviewDataType.SERVING -> {
                    totalAchieved = stat.servesWon
                    total = stat.pointsTotal - stat.returnsTotal
                }
                OverviewDataType.RETURNING -> {
                    totalAchieved = stat.returnsWon
                    total = stat.returnsTotal
                }
                OverviewDataType.BREAK_POINT_FOR -> {
                    totalAchieved = stat.breakPointsForWon
                    total = stat.breakPointsForTotal
                }
                OverviewDataType.BREAK_POINT_AGAINST -> {
                    totalAchieved = stat.breakPointsAgainstWon
                    total = stat.breakPointsAgainstTotal
                }
                else -> return@forEach
            }
            if (total != null && totalAchieved != null) result.add(OverviewSetData(it.data.setNo, type, totalAchieved, total))
        }
        return result
    }

    /**
     * A set contributes a row only when it has both a general stats entry and a serve stats entry.
     */
    private fun getServeSetStats(sets: List<MatchSetTracking>, type: OverviewDataType): MutableList<OverviewSetData> {
        val result = mutableListOf<OverviewSetData>()

        sets.forEach {
            val stat = it._stats.firstOrNull() ?: return@forEach
            val serveStat = it._serveStats.firstOrNull() ?: return@forEach
            var totalAchieved: Int? = null
            var total: Int? = null
            when (type) {
                OverviewDataType.FIRST_SERVE_IN -> {
                    totalAchieved = serveStat.firstServeIn
                    total = stat.firstServesCount
                }
                OverviewDataType.SERVING -> {
                    totalAchieved = stat.servesWon
                    total = stat.pointsTotal - stat.returnsTotal
                }
                OverviewDataType.SERVING_1ST_SERVE -> {
                    totalAchieved = serveStat.pointsWonOn1stServe
                    // The per-set denominators are the match-wide ones of getServeStats.
                    total = serveStat.firstServeIn
                }
                OverviewDataType.SERVING_2ND_SERVE -> {
                    totalAchieved = serveStat.pointsWonOn2ndServe
                    // As in the match-wide figure, double faults are removed from the second serve
                    // denominator of each set.
                    total = stat.secondServesCount - serveStat.doubleFaults
                }
                else -> return@forEach
            }
            if (total != null && totalAchieved != null) result.add(OverviewSetData(it.data.setNo, type, totalAchieved, total))
        }

        return result
    }

    /**
     * A set contributes a row only when it has both a general stats entry and a return stats
     * entry.
     */
    private fun getReturnSetStats(sets: List<MatchSetTracking>, type: OverviewDataType): MutableList<OverviewSetData> {
        val result = mutableListOf<OverviewSetData>()

        sets.forEach {
            val stat = it._stats.firstOrNull() ?: return@forEach
            val returnStat = it._returnStats.firstOrNull() ?: return@forEach
            var totalAchieved: Int? = null
            var total: Int? = null
            when (type) {
                OverviewDataType.RETURNING -> {
                    totalAchieved = stat.returnsWon
                    total = stat.returnsTotal
                }
                OverviewDataType.RETURNING_1ST_SERVE -> {
                    totalAchieved = returnStat.pointsWonOn1stServe
                    total = stat.firstReturnsCount
                }
                OverviewDataType.RETURNING_2ND_SERVE -> {
                    totalAchieved = returnStat.pointsWonOn2ndServe
                    total = stat.secondReturnCount
                }
                else -> return@forEach
            }
            if (total != null && totalAchieved != null) result.add(OverviewSetData(it.data.setNo, type, totalAchieved, total))
        }
        return result
    }

    /**
     * Chooses the per-set calculator by type. The three serve types go to the serve calculator and
     * the two return-by-serve types to the return calculator; TOTAL, SERVING, RETURNING and both
     * break point types go to the overall calculator. The sets are reversed as in
     * prepareStatsData, so the breakdown follows the order of the set filter.
     */
    private fun getSetStatsData(type: OverviewDataType): List<OverviewSetData> {
        val match = viewModel.match.value ?: return emptyList()
        val matchSets = match.sets?.reversed() ?: return emptyList()

        return when (type) {
            OverviewDataType.FIRST_SERVE_IN, OverviewDataType.SERVING_1ST_SERVE, OverviewDataType.SERVING_2ND_SERVE ->
                getServeSetStats(matchSets, type)
            OverviewDataType.RETURNING_1ST_SERVE, OverviewDataType.RETURNING_2ND_SERVE ->
                getReturnSetStats(matchSets, type)
            else -> getOverallSetStats(matchSets, type)
        }
    }

    // endregion

    // region filters

    private fun openFilters() {
        // The callback reports a non-live filter with no extra info and passes the current
        // filters, or an empty list. A selection is written to the view model, whose observer
        // applies it, and closing the dialog does nothing.
        val frag = FilterAnalysisDialogFragment.newInstance()
        fragmentManager?.let { manager ->
            frag.showDialog(manager, object : FilterAnalysisDialogFragment.Callback {
                override fun getIsLiveFilter() = false

                override fun getExtraInfo(): String? = null

                override fun getFilters() = viewModel.overviewFilters.value ?: emptyList()

                override fun handleFiltersSelected(filters: List<Filter>) {
                    viewModel.overviewFilters.value = filters
                }

                override fun handleFiltersClosed() {
                }
            })
        }
    }

    /**
     * Builds a single "Sets" filter: "Whole Match" is selected first, followed by one option per
     * set. Option k above 0 stands for a set, and setWithFilters maps it to filteredSetIdx k - 1.
     * The filter exists only when the scoring rule has more than one set; otherwise the list is
     * empty.
     */
    private fun createFilters(): List<Filter> {
        val match = viewModel.match.value ?: return emptyList()

        val result = mutableListOf<Filter>()
        val matchOptions = mutableListOf<FilterOption>().apply {
            add(FilterOption("Whole Match", true))
        }
        // Option labels are taken from this list by set index.
        val titles = listOf("1st set", "2nd set", "3rd set", "4th set", "5th set")
        (0 until match.sets.size).forEach { index ->
            matchOptions.add(FilterOption(titles[index], false))
        }
        if (match.scoringRule.totalSets > 1) result.add(Filter("Sets", matchOptions, false))
        return result
    }

    /**
     * Joins the selected options of all filters into one label that fits within 80% of the screen
     * width, measured at text size 16 in the default typeface.
     */
    private fun setFiltersLabel(filters: List<Filter>) {
        val filterOptions = mutableListOf<FilterOption>()
        filters.forEach { filterOptions.addAll(it.options) }
        val selectedOptions = mutableListOf<FilterOption>()
        filterOptions.forEach { if (it.isSelected) selectedOptions.add(it) }
        var text = ""
        var tail = selectedOptions.size
        val screenWidth = screenWidth(context!!).times(0.8)
        for (option in selectedOptions) {
            // Each candidate adds the option plus a "+N more" suffix, and the width test includes
            // that suffix. With A, B and C selected: "A, +3 more" fits, so the text becomes A; "A,
            // B, +2 more" fits, so it becomes "A, B"; if "A, B, C, +1 more" is too wide, the label
            // ends as "A, B, +1 more".
            val newText = "$text${if (text.isEmpty()) "" else ", "}${option.title}${if (tail != 0) ", +$tail more" else ""}"
            if (calculateWidth(context!!, newText, 16f, Typeface.DEFAULT, Color.BLACK) <= screenWidth) {
                text = "$text${if (text.isEmpty()) "" else ", "}${option.title}"
                tail -= 1
            } else {
                text = "$text${if (tail != 0) ", +$tail more" else ""}"
                break
            }
        }
        requireView().label_filter.text = text
    }

    private fun setWithFilters() {
        val filters = viewModel.overviewFilters.value ?: return
        setFiltersLabel(filters)

        // Reset first, so that without a "Sets" filter or a selection the whole match is shown.
        filteredSetIdx = null
        val setsFilters = filters.find { it.title == "Sets" }
        setsFilters?.selectedOptionIdx?.let {
            // Option 0, "Whole Match", means no set filter, and option 2, "2nd set", gives index
            // 1.
            filteredSetIdx = if (it == 0) null else it - 1
        }

        prepareStatsData()
        createViews()
    }

    // endregion

    companion object {
        fun newInstance(): TrackMatchOverviewFragment {
            return TrackMatchOverviewFragment()
        }
    }

}
