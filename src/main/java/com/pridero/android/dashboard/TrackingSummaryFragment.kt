/*
 * Shows the dashboard's lists of ongoing and finished matches and a purchase promotion banner, all
 * driven by LiveData from a per-fragment view model. Player, tracking-mode and scoring-rule
 * emissions are stored in uuid-keyed maps that the adapters read each time a row binds, so a map
 * update followed by a rebind refreshes names and titles. A fixed-rate timer rebinds the ongoing
 * rows every 30 seconds to keep their elapsed times current. Setup runs in order: onAttach starts
 * the timer and subscription callback, onViewInflated wires views, then observers, then listeners,
 * and onDetach tears down the timer, scope and callback.
 */
package com.pridero.android.dashboard

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.pridero.android.R
import com.pridero.android.application.Router
import com.pridero.android.core.InjectableFragment
import com.pridero.android.core.RecyclerViewAdapter
import com.pridero.android.decorator.LineDecoration
import com.pridero.android.extension.group
import com.pridero.android.extension.obtainSharedViewModel
import com.pridero.android.extension.obtainViewModel
import com.pridero.android.extension.screenWidth
import com.pridero.android.persistence.models.Match
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.ScoringRule
import com.pridero.android.persistence.models.TrackingMode
import com.pridero.android.purchases.IAPHandler
import com.pridero.android.purchases.IAPHelper
import com.pridero.android.share.ShareView
import com.pridero.android.support.BottomMenuDialogFragment
import com.pridero.android.util.DateTimeUtils
import com.pridero.android.widget.SetHistoryView
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TrackingSummaryFragment : InjectableFragment() {

    /**
     * Injected through its setter and used to open a match for tracking and to open the purchase
     * screen, so it must be set before any of those clicks.
     */
    @set:Inject
    lateinit var router: Router

    override val name: String
        get() = "TrackingSummaryFragment"

    override val viewResourceId: Int
        get() = R.layout.fragment_tracking_summary

    /**
     * Add, settings and show-all actions are posted as events on this dashboard view model rather
     * than handled here.
     */
    private val sharedViewModel by lazy { obtainSharedViewModel(DashboardViewModel::class.java) }
    private val viewModel by lazy { obtainViewModel(TrackingSummaryViewModel::class.java) }

    /**
     * Created in onAttach and cancelled, purged and nulled in onDetach, so one timer exists per
     * attachment.
     */
    private var matchTimer: Timer? = null
    private val ongoingMatchesAdapter: OngoingMatchesListAdapter by lazy { OngoingMatchesListAdapter(this) }
    /**
     * Lazy and needs a context, so it throws if first touched while detached; setupViews touches
     * it first. It receives the players and tracking-modes maps themselves, so later observer
     * updates show up when its rows rebind.
     */
    private val finishedMatchesAdapter: FinishedMatchesListAdapter by lazy {
        FinishedMatchesListAdapter(
            context ?: throw RuntimeException("Adapter can only be accessed when attached"),
            playersMap,
            trackingModesMap
        )
    }

    /**
     * These three maps are cleared and refilled on every emission of their LiveData, so entries
     * dropped from the source also disappear here.
     */
    private val playersMap = HashMap<String, Player>()
    private val trackingModesMap = HashMap<String, TrackingMode>()
    private val scoringRulesMap = HashMap<String, ScoringRule>()

    /**
     * Runs the timer's refresh and the share result on the main thread; cancelled in onDetach.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_tracking_summary, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add -> {
                // Reuses the button's click listener, so the menu item and the button post the
                // same trackNewMatchEvent; setupListeners must already have run.
                requireView().findViewById<MaterialButton>(R.id.button_track_match).performClick()
                true
            }
            R.id.settings -> {
                sharedViewModel.settingsEvent.call()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewInflated(root: View) {
        // Views are set up before observers because the observers fill the adapters and toggle
        // views that setupViews configures.
        setHasOptionsMenu(true)
        super.onViewInflated(root)
        setupViews()
        setupObservers()
        setupListeners()
    }

    private fun setupViews() {
        context!!.apply {
            // When screenWidth() returns less than 500, the banner title and content are capped at
            // two lines.
            if (screenWidth() < 500) {
                requireView().findViewById<TextView>(R.id.promotion_banner_title).maxLines = 2
                requireView().findViewById<TextView>(R.id.promotion_banner_content).maxLines = 2
            }
            // The banner is hidden while the subscription is valid; the IAPHelper callback set in
            // onAttach updates it later.
            requireView().findViewById<CardView>(R.id.promotion_banner).visibility =
                if (IAPHelper.isSubscriptionValid) View.GONE else View.VISIBLE
            val strokeFeather = resources.getDimensionPixelSize(R.dimen.stroke_feather)
            requireView().findViewById<RecyclerView>(R.id.ongoing_matches_list).apply {
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            }
            // Assigning the adapter here is the first access of ongoingMatchesAdapter, which
            // creates it with the now-attached context.
            requireView().findViewById<RecyclerView>(R.id.ongoing_matches_list).apply {
                adapter = ongoingMatchesAdapter
            }
            requireView().findViewById<RecyclerView>(R.id.finished_matches_list).apply {
                adapter = finishedMatchesAdapter
                // Adds a divider between finished rows, using the stroke_feather dimension for
                // both its width and height.
                addItemDecoration(
                    LineDecoration(
                        requireView().findViewById<RecyclerView>(R.id.finished_matches_list),
                        width = strokeFeather,
                        height = strokeFeather,
                        color = ContextCompat.getColor(this@TrackingSummaryFragment.context!!, R.color.dividerColor)
                    )
                )
            }

            // One listener serves both lists: tapping any match opens it in the tracking screen,
            // and nothing happens if the fragment is detached.
            val onItemClickListener = object : RecyclerViewAdapter.OnItemClickListener<Match> {
                override fun onItemClick(adapter: RecyclerViewAdapter<Match, *>, position: Int, item: Match) {
                    router.trackMatch(context ?: return, match = item)
                }

            }

            ongoingMatchesAdapter.setOnItemClickListener(onItemClickListener)
            finishedMatchesAdapter.setOnItemClickListener(onItemClickListener)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // fixedRateTimer runs its task on a background timer thread, starting at once and then
        // every 30000 ms, so the refresh is handed to mainScope; rebinding recomputes each row's
        // duration from startedAt.
        matchTimer = fixedRateTimer(period = 30_000L) {
            mainScope.launch {
                ongoingMatchesAdapter.notifyDataSetChanged()
            }
        }
        // IAPHelper.callback is a single slot, so this replaces any earlier callback and onDetach
        // clears it. The handler reads IAPHelper.isSubscriptionValid rather than its isValid
        // parameter.
        IAPHelper.callback = (object : IAPHelper.Callback {
            override fun handleSubscriptionUpdated(isValid: Boolean) {
                requireView().findViewById<CardView>(R.id.promotion_banner).visibility =
                    if (IAPHelper.isSubscriptionValid) View.GONE else View.VISIBLE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Asks IAPHandler to fetch available purchases each time the screen resumes.
        IAPHandler.fetchAvailableProductPurchase()
    }

    override fun onDetach() {
        // The scope is cancelled first so refreshes already handed to it do not touch the adapter
        // after detach, then the timer is stopped and its cancelled tasks purged.
        mainScope.cancel()
        matchTimer?.cancel()
        matchTimer?.purge()
        matchTimer = null
        IAPHelper.callback = null
        super.onDetach()
    }

    private fun setupObservers() {
        viewModel.allMatches.observe(this, Observer {
            // True only if some element of the emission is itself a non-empty List; for example
            // [[], [m1]] gives true, while a null or all-empty emission shows the empty state.
            val hasMatches = it?.any { items -> items is List<*> && items.isNotEmpty() } == true
            requireView().findViewById<ConstraintLayout>(R.id.empty_match_state_group).visibility =
                if (hasMatches) View.GONE else View.VISIBLE
        })
        viewModel.trackingModes.observe(this, Observer {
            trackingModesMap.clear()
            trackingModesMap += it.associateBy { item -> item.uuid }
            // Ongoing rows show mode titles and scoring rules, so only the ongoing list is rebound
            // here.
            ongoingMatchesAdapter.notifyDataSetChanged()
        })
        viewModel.scoringRules.observe(this, Observer {
            scoringRulesMap.clear()
            scoringRulesMap += it.associateBy { item -> item.uuid }
            ongoingMatchesAdapter.notifyDataSetChanged()
        })
        viewModel.players.observe(this, Observer {
            playersMap.clear()
            playersMap += it.associateBy { player -> player.uuid }
            // Both adapters show player names, so both are rebound.
            ongoingMatchesAdapter.notifyDataSetChanged()
            finishedMatchesAdapter.notifyDataSetChanged()
        })
        viewModel.ongoingMatches.observe(this, Observer {
            // group applies the visibility block to each listed view, so the title and list hide
            // or show together.
            group(
                requireView().findViewById<TextView>(R.id.ongoing_matches_title),
                requireView().findViewById<RecyclerView>(R.id.ongoing_matches_list)
            ) { visibility = if (it.isEmpty()) View.GONE else View.VISIBLE }
            ongoingMatchesAdapter.clear()
            ongoingMatchesAdapter.addAll(it)
            ongoingMatchesAdapter.notifyDataSetChanged()
        })
        viewModel.finishedMatches.observe(this, Observer {
            group(
                requireView().findViewById<LinearLayout>(R.id.finished_matches_title_row),
                requireView().findViewById<RecyclerView>(R.id.finished_matches_list),
                requireView().findViewById<MaterialButton>(R.id.button_show_all_finished_matches)
            ) { visibility = if (it.isEmpty()) View.GONE else View.VISIBLE }
            finishedMatchesAdapter.clear()
            finishedMatchesAdapter.addAll(it)
            // The cap is reset to -1 before measuring so the new items lay out and row 0 can be
            // measured in the posted block.
            finishedMatchesAdapter.maxItemCount = -1
            finishedMatchesAdapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.finished_matches_list).invalidate()
            // Once laid out, limit the list to as many items as fit in its height
            requireView().findViewById<RecyclerView>(R.id.finished_matches_list).post {
                val finishedMatchListHeight = requireView().findViewById<RecyclerView>(R.id.finished_matches_list).height
                val finishedMatchListItemHeight =
                    requireView().findViewById<RecyclerView>(R.id.finished_matches_list)
                        .findViewHolderForAdapterPosition(0)
                        ?.itemView
                        ?.height
                        ?: 0

                if (finishedMatchListHeight > 0 && finishedMatchListItemHeight > 0) {
                    // Integer division floors the count: a 650 px list with 120 px rows gives 5.
                    // If either height is 0, the cap stays at -1.
                    val maxItemCount = finishedMatchListHeight / finishedMatchListItemHeight
                    finishedMatchesAdapter.maxItemCount = maxItemCount
                    finishedMatchesAdapter.notifyDataSetChanged()
                    requireView().findViewById<MaterialButton>(R.id.button_show_all_finished_matches)
                        .setText(R.string.btn_show_all)
                } else {
                    requireView().findViewById<MaterialButton>(R.id.button_show_all_finished_matches)
                        .setText(R.string.btn_show_all)
                }
            }
        })
    }

    private fun setupListeners() {
        requireView().findViewById<MaterialButton>(R.id.button_track_match).setOnClickListener {
            sharedViewModel.trackNewMatchEvent.call()
        }

        requireView().findViewById<MaterialButton>(R.id.button_show_all_finished_matches).setOnClickListener {
            sharedViewModel.showAllFinishedMatchEvent.call()
        }

        requireView().findViewById<MaterialButton>(R.id.button_show_promotion).setOnClickListener {
            router.openPurchase(context!!)
        }
    }

    /**
     * Reads the Match stored under R.id.tag by bind and ignores clicks on views without one;
     * fragmentManager must be present.
     */
    private val ongoingMatchMoreOptionsClickListener = View.OnClickListener {
        val match = (it.getTag(R.id.tag) as? Match) ?: return@OnClickListener
        BottomMenuDialogFragment.newInstance().apply {
            addTag(ARG_MATCH_UUID, match.uuid)
        }.showDialog(fragmentManager!!, object : BottomMenuDialogFragment.Callback {
            override fun getItems(): List<Any> {
                return resources.getStringArray(R.array.ongoing_match_item_options).toList()
            }

            override fun <T> onItemSelected(position: Int, item: T) {
                // Positions follow the order of the ongoing_match_item_options array: 0 shares, 1
                // finishes, 2 deletes the match.
                when (position) {
                    0 -> {
                        // The lookup's result is handed to mainScope so ShareView opens on the
                        // main thread; nothing opens if the result is null or the context is not
                        // an Activity.
                        viewModel.getMatchTracking(uuid = match.uuid) {
                            mainScope.launch {
                                (context as? Activity)?.also { item ->
                                    it?.let {
                                        ShareView.open(item, it)
                                    }
                                }
                            }
                        }
                    }
                    1 -> {
                        viewModel.finishMatch(match.uuid)
                    }
                    2 -> {
                        // Deletion happens only from the dialog's positive button; the negative
                        // button just closes it.
                        val context = context ?: return
                        AlertDialog.Builder(context).apply {
                            setTitle(R.string.dialog_delete_match_title)
                            setMessage(R.string.dialog_delete_match_message)
                            setPositiveButton(R.string.dialog_delete_match_positive_button) { _, _ ->
                                viewModel.deleteMatch(match.uuid)
                            }
                            setNegativeButton(R.string.dialog_delete_match_negative_button, null)
                        }.show()
                    }
                }
            }
        })
    }

    /**
     * Holds the fragment to reach its maps and its more-options listener; the constructor's
     * context!! requires the fragment to be attached when the adapter is first created.
     */
    private class OngoingMatchesListAdapter(private val container: TrackingSummaryFragment) :
        RecyclerViewAdapter<Match, OngoingMatchesListAdapter.ViewHolder>(container.context!!) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                adapter = this,
                itemView = inflater.inflate(R.layout.layout_item_ongoing_match, parent, false).apply {
                    // Uses the parent's measured width, or the root view's width before the parent
                    // is measured; each card is 80% of it, so 1080 gives 864.
                    val parentWidth = when {
                        parent.measuredWidth > 0 -> parent.measuredWidth
                        else -> parent.rootView.width
                    }
                    layoutParams.width = (parentWidth.toDouble() * 0.8).toInt()
                    // Reassigning layoutParams through the setter makes the view request a layout
                    // with the new width.
                    layoutParams = layoutParams
                    findViewById<ImageButton>(R.id.icon_more_options).setOnClickListener(container.ongoingMatchMoreOptionsClickListener)
                }
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getItem may return null for the position, in which case the holder keeps its
            // previous contents.
            getItem(position)?.also {
                holder.bind(
                    position = position,
                    item = it,
                    trackingModeMap = container.trackingModesMap,
                    scoringRulesMap = container.scoringRulesMap,
                    playersMap = container.playersMap,
                    context = context
                )
            }
        }

        class ViewHolder(adapter: OngoingMatchesListAdapter, itemView: View) :
            RecyclerViewAdapter.ViewHolder<Match>(adapter, itemView) {

            /**
             * Sizes the set-history view for at least three sets: totalSets 5 gives 5, while 1 or
             * a missing rule gives 3.
             */
            fun bind(position: Int, item: Match, context: Context, scoringRule: ScoringRule?) {
                super.bind(position, item)

                itemView.findViewById<SetHistoryView>(R.id.tracked_player_sets).apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also {
                        it.width = calculateWidth(
                            context = context,
                            setCount = maxOf(scoringRule?.totalSets ?: 3, 3)
                        )
                    }
                }

                // This tag is what the more-options listener reads to find the row's match.
                itemView.findViewById<ImageButton>(R.id.icon_more_options).setTag(R.id.tag, item)
                itemView.findViewById<TextView>(R.id.tracked_player_score).text = item.trackedPlayerCurrentGameScores
                itemView.findViewById<TextView>(R.id.opponent_player_score).text = item.opponentPlayerCurrentGameScores

                itemView.findViewById<SetHistoryView>(R.id.tracked_player_sets).setText(text = item.trackedPlayerGamesWonInSets)
                itemView.findViewById<SetHistoryView>(R.id.opponent_player_sets).setText(text = item.opponentPlayerGamesWonInSets)

                itemView.findViewById<TextView>(R.id.match_date).text = DateTimeUtils.toShortDate(item.startedAt)
                // Elapsed time comes from minutes since startedAt, so the timer's periodic rebinds
                // keep it current.
                itemView.findViewById<TextView>(R.id.match_duration).text =
                    DateTimeUtils.toReadableTimePassed(DateTimeUtils.minutesSince(item.startedAt), 2)
                itemView.findViewById<TextView>(R.id.match_description).text = item.details
                // The ball icon marks who served first; when isTrackedPlayerFirstServer is null
                // neither player gets it.
                itemView.findViewById<TextView>(R.id.tracked_player).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (item.isTrackedPlayerFirstServer == true) R.drawable.ic_tennis_ball_white else 0,
                    0
                )
                itemView.findViewById<TextView>(R.id.opponent_player).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (item.isTrackedPlayerFirstServer == false) R.drawable.ic_tennis_ball_white else 0,
                    0
                )
            }

            /**
             * Looks up the match's scoring rule by uuid for the base bind, then fills names and
             * mode title from the maps; missing entries leave those texts empty.
             */
            fun bind(
                position: Int,
                item: Match,
                trackingModeMap: Map<String, TrackingMode>,
                scoringRulesMap: Map<String, ScoringRule>,
                playersMap: Map<String, Player>,
                context: Context
            ) {
                bind(
                    position = position,
                    item = item,
                    context = context,
                    scoringRule = scoringRulesMap[item.scoringRuleUuid]
                )

                itemView.findViewById<TextView>(R.id.tracked_player).text = playersMap[item.trackedPlayerUuid]?.shortName
                itemView.findViewById<TextView>(R.id.opponent_player).text = playersMap[item.opponentPlayerUuid]?.shortName
                itemView.findViewById<TextView>(R.id.tracking_mode).text = trackingModeMap[item.trackingModeUuid]?.title
            }
        }
    }

    companion object {

        /**
         * Key under which the match uuid is attached to the bottom menu dialog.
         */
        private const val ARG_MATCH_UUID = "MATCH_UUID"

        fun newInstance(): TrackingSummaryFragment {
            return TrackingSummaryFragment()
        }
    }
}
