/*
 * Shows a match's log as a list of set header rows, each followed by its game rows, where at most
 * one game at a time is expanded to list its points inline. The view model's match stream flattens
 * sets and games into the adapter. Other streams and row clicks change which game is expanded,
 * rebind every row with notifyDataSetChanged, and may scroll to that game. A fixed-rate timer
 * started on attach rebinds the list every 30 seconds so the elapsed time of a running game stays
 * current, and it is stopped on detach. Tapping a point row opens a note dialog whose edits go
 * back through the view model.
 */
package com.pridero.android.trackmatch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.core.RecyclerViewAdapter
import com.pridero.android.evaluator.PointScores
import com.pridero.android.extension.obtainSharedViewModel
import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.PointTracking
import com.pridero.android.persistence.bo.TrackingEntity
import com.pridero.android.persistence.models.Game
import com.pridero.android.persistence.models.NoteKeyword
import com.pridero.android.persistence.models.State
import com.pridero.android.support.AddNoteDialogFragment
import com.pridero.android.util.DateTimeUtils
import com.pridero.android.widget.GameSummaryIndicatorView

import java.util.Timer

import kotlin.concurrent.fixedRateTimer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TrackMatchMatchLogFragment : InjectableFragment() {

    /**
     * Resolved lazily, so the lookup happens on the first use by an observer or click listener,
     * not at construction.
     */
    private val viewModel: TrackMatchViewModel by lazy { obtainSharedViewModel(TrackMatchViewModel::class.java) }

    override val titleResId: Int? = R.string.title_match_log
    override val name: String = "TrackMatchMatchLogFragment"
    override val viewResourceId: Int = R.layout.fragment_match_log

    /**
     * Platform short animation duration in milliseconds, used for the summary arrow's rotation;
     * read lazily because resources are only reachable once the fragment is attached.
     */
    private val animationTime: Long by lazy {
        resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    /**
     * Rows are TrackingEntity items, and the view type is the ordinal of the entity's type. Game
     * rows also depend on the adapter-wide isTracking and expandedGameUUID, so changing either
     * needs a full rebind to take effect.
     */
    private class MatchLogListAdapter(
            context: Context,
            private val gameSummaryOnClickListener: View.OnClickListener,
            private val pointNoteOnClickListener: View.OnClickListener)
        : RecyclerViewAdapter<TrackingEntity, RecyclerViewAdapter.ViewHolder<in TrackingEntity>>(context) {

        /**
         * Set by the match observer to whether the match state is TRACKING, and handed to every
         * game row on bind.
         */
        var isTracking = false
        /**
         * Uuid of the single game drawn expanded; because it holds one uuid, expanding another
         * game collapses the previous one. The summary click toggle sets it to an empty string to
         * collapse.
         */
        var expandedGameUUID: String = ""

        init {
            setOnItemClickListener(object : RecyclerViewAdapter.OnItemClickListener<TrackingEntity> {
                override fun onItemClick(adapter: RecyclerViewAdapter<TrackingEntity, *>, position: Int, item: TrackingEntity) {
                    // Clicks are handled by the listeners inside the rows
                }
            })
        }

        /**
         * A null item falls back to the DEFAULT type's ordinal.
         */
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return (item?.type ?: TrackingEntity.Type.DEFAULT).ordinal
        }

        /**
         * Only SET and GAME types have layouts; any other ordinal, including the DEFAULT fallback
         * from getItemViewType, throws IllegalArgumentException here.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewAdapter.ViewHolder<TrackingEntity> {
            return when (viewType) {
                TrackingEntity.Type.SET.ordinal -> {
                    val layout = inflater.inflate(R.layout.layout_item_match_set, parent, false)
                    SetViewHolder(this, layout)
                }
                TrackingEntity.Type.GAME.ordinal -> {
                    val layout = inflater.inflate(R.layout.layout_item_match_game, parent, false)
                    GameViewHolder(this, layout, gameSummaryOnClickListener, pointNoteOnClickListener)
                }
                else -> throw IllegalArgumentException("Unknown tracking type: $viewType")
            }
        }

        /**
         * Game rows use the four-argument bind with an expanded flag. The flag is true only when
         * the item is a GameTracking whose uuid equals expandedGameUUID. For example, with
         * expandedGameUUID "g2", only the row for game g2 opens.
         */
        override fun onBindViewHolder(holder: RecyclerViewAdapter.ViewHolder<in TrackingEntity>, position: Int) {
            val item = getItem(position) ?: return

            if (holder is GameViewHolder) {
                val isGameExpanded = expandedGameUUID == (item as? GameTracking)?.data?.uuid
                holder.bind(position, item, isTracking, isGameExpanded)
            } else {
                holder.bind(position, item)
            }
        }

        class SetViewHolder(
                adapter: MatchLogListAdapter,
                itemView: View)
            : RecyclerViewAdapter.ViewHolder<TrackingEntity>(adapter, itemView) {

            override fun bind(position: Int, item: TrackingEntity) {
                super.bind(position, item)
                // Any other entity type leaves the row untouched.
                if (item !is MatchSetTracking)
                    return

                itemView.findViewById<TextView>(R.id.set_label).text = item.data.name
            }
        }

        class GameViewHolder(
                adapter: MatchLogListAdapter,
                itemView: View,
                private val gameSummaryOnClickListener: View.OnClickListener,
                private val pointNoteOnClickListener: View.OnClickListener)
            : RecyclerViewAdapter.ViewHolder<TrackingEntity>(adapter, itemView) {

            /**
             * Draws the compact scoreboard, server balls, timestamp and click target for one game.
             * Holders are recycled, so every branch writes both score texts, both indicators and
             * both backgrounds to clear values left from a previous item.
             */
            override fun bind(position: Int, item: TrackingEntity) {
                super.bind(position, item)
                if (item !is GameTracking)
                    return

                // A finished game with no recorded points but at least one games-won count other
                // than -1 is treated as a score jump. For example, FINISHED, no points, tracked 3,
                // opponent -1 counts as a jump. The same test is repeated as
                // showWinInSmallScoreboard below.
                val isScoreJump = item.data.state == State.FINISHED && item.points.isEmpty()
                        && (item.data.trackedPlayerGamesWonInSet != -1 || item.data.opponentPlayerGamesWonInSet != -1)
                if (item.data.state == State.FINISHED) {
                    val showWinInSmallScoreboard = item.points.isEmpty()
                            && (item.data.trackedPlayerGamesWonInSet != -1
                            || item.data.opponentPlayerGamesWonInSet != -1)
                    // Shows the games-won counts in the set. Server balls are made INVISIBLE,
                    // which keeps their space in the layout, unlike GONE.
                    if (showWinInSmallScoreboard) {
                        itemView.findViewById<TextView>(R.id.tracked_player_score).text =
                                item.data.trackedPlayerGamesWonInSet.toString()
                        itemView.findViewById<TextView>(R.id.opponent_player_score).text =
                                item.data.opponentPlayerGamesWonInSet.toString()
                        itemView.findViewById<ImageView>(R.id.tracked_player_server_indicator).apply {
                            setImageResource(R.drawable.ic_tennis_ball_white)
                            visibility = View.INVISIBLE
                        }
                        itemView.findViewById<ImageView>(R.id.opponent_player_server_indicator).apply {
                            setImageResource(R.drawable.ic_tennis_ball_white)
                            visibility = View.INVISIBLE
                        }

                        if (item.data.state == State.WON) {
                            itemView.findViewById<TextView>(R.id.tracked_player_score).setBackgroundResource(R.drawable.background_score_point_won)
                            itemView.findViewById<TextView>(R.id.opponent_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                        } else if (item.data.state == State.LOST) {
                            itemView.findViewById<TextView>(R.id.tracked_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                            itemView.findViewById<TextView>(R.id.opponent_player_score).setBackgroundResource(R.drawable.background_score_point_won)
                        } else {
                            itemView.findViewById<TextView>(R.id.tracked_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                            itemView.findViewById<TextView>(R.id.opponent_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                        }
                    } else {
                        // A finished game that has points shows blank scores, hidden balls and the
                        // lost background on both sides.
                        itemView.findViewById<TextView>(R.id.tracked_player_score).text = ""
                        itemView.findViewById<TextView>(R.id.opponent_player_score).text = ""
                        itemView.findViewById<ImageView>(R.id.tracked_player_server_indicator).apply {
                            setImageResource(R.drawable.ic_tennis_ball_white)
                            visibility = View.INVISIBLE
                        }
                        itemView.findViewById<ImageView>(R.id.opponent_player_server_indicator).apply {
                            setImageResource(R.drawable.ic_tennis_ball_white)
                            visibility = View.INVISIBLE
                        }
                        itemView.findViewById<TextView>(R.id.tracked_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                        itemView.findViewById<TextView>(R.id.opponent_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                    }
                } else {
                    // A game that is not finished shows each side's current score as formatted by
                    // PointScores.
                    itemView.findViewById<TextView>(R.id.tracked_player_score).text = PointScores.getScore(item, true)
                    itemView.findViewById<TextView>(R.id.opponent_player_score).text = PointScores.getScore(item, false)

                    // The ball sits on the first server's side. It turns red when that side lost
                    // the game: LOST for the tracked player, WON for the opponent. Otherwise it is
                    // blue.
                    if (item.data.isTrackedPlayerFirstServer) {
                        itemView.findViewById<ImageView>(R.id.tracked_player_server_indicator).apply {
                            setImageResource(if (item.data.state == State.LOST) R.drawable.ic_tennis_ball_red else R.drawable.ic_tennis_ball_blue)
                            visibility = View.VISIBLE
                        }
                        itemView.findViewById<ImageView>(R.id.opponent_player_server_indicator).apply {
                            setImageResource(R.drawable.ic_tennis_ball_white)
                            visibility = View.INVISIBLE
                        }
                    } else {
                        itemView.findViewById<ImageView>(R.id.opponent_player_server_indicator).apply {
                            setImageResource(if (item.data.state == State.WON) R.drawable.ic_tennis_ball_red else R.drawable.ic_tennis_ball_blue)
                            visibility = View.VISIBLE
                        }
                        itemView.findViewById<ImageView>(R.id.tracked_player_server_indicator).apply {
                            setImageResource(R.drawable.ic_tennis_ball_white)
                            visibility = View.INVISIBLE
                        }
                    }

                    // The tracked side gets the won background on WON, the opponent side gets it
                    // on LOST, and neither gets it in any other state.
                    if (item.data.state == State.WON) {
                        itemView.findViewById<TextView>(R.id.tracked_player_score).setBackgroundResource(R.drawable.background_score_point_won)
                        itemView.findViewById<TextView>(R.id.opponent_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                    } else if (item.data.state == State.LOST) {
                        itemView.findViewById<TextView>(R.id.tracked_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                        itemView.findViewById<TextView>(R.id.opponent_player_score).setBackgroundResource(R.drawable.background_score_point_won)
                    } else {
                        itemView.findViewById<TextView>(R.id.tracked_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                        itemView.findViewById<TextView>(R.id.opponent_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                    }
                }

                // Score jump rows show the score-jump label and lose their summary click and
                // arrow, so they cannot be expanded by tapping.
                if (isScoreJump) {
                    itemView.findViewById<TextView>(R.id.timestamp).setText(R.string.score_jump)
                    itemView.findViewById<ConstraintLayout>(R.id.game_summary).setOnClickListener(null)
                    itemView.findViewById<ImageView>(R.id.summary_state_indicator).visibility = View.INVISIBLE
                } else {
                    // A TRACKING game shows minutes since matchStartedAt, a value that grows over
                    // time and is refreshed by the fragment's 30-second timer. Any other game
                    // shows its stored duration.
                    val timePassed = if (item.data.state == State.TRACKING) {
                        DateTimeUtils.minutesSince(item.data.matchStartedAt)
                    } else {
                        item.data.duration
                    }
                    itemView.findViewById<TextView>(R.id.timestamp).text =
                            DateTimeUtils.toReadableTimePassed(timePassed)
                    itemView.findViewById<ConstraintLayout>(R.id.game_summary)
                            .setOnClickListener(gameSummaryOnClickListener)
                    itemView.findViewById<ImageView>(R.id.summary_state_indicator).visibility = View.VISIBLE
                }
                // gameSummaryOnClickListener reads this tag to find the game. It is set on every
                // bind because the view may have held another game before.
                itemView.findViewById<ConstraintLayout>(R.id.game_summary).setTag(R.id.tag, item)
            }

            /**
             * Runs the base bind first, then applies the expanded state. The point container is
             * always emptied before any rows are added, so repeated binds never stack duplicate
             * point rows.
             */
            fun bind(position: Int, item: TrackingEntity, isTracking: Boolean, isExpanded: Boolean) {
                bind(position, item)
                if (item !is GameTracking)
                    return

                // The divider's indicator mirrors the expanded state.
                itemView.findViewById<GameSummaryIndicatorView>(R.id.divider_bottom).showIndicator = isExpanded

                if (isExpanded) {
                    // An absolute rotation is set on bind, which overrides whatever angle the
                    // click animation left behind.
                    itemView.findViewById<ImageView>(R.id.summary_state_indicator).rotation = 180f
                    itemView.findViewById<LinearLayout>(R.id.game_summary_container).removeAllViews()
                    val inflater = LayoutInflater.from(itemView.context)
                    // Each point gets a freshly inflated row. A point where either side's score
                    // equals PointScores.GAME uses the game-point layout and binding, which shows
                    // only notes; every other point uses the regular layout.
                    item.points.forEach { scoreTracking ->
                        val isGamePoint = scoreTracking.data.trackedPlayerScores == PointScores.GAME.score
                                || scoreTracking.data.opponentPlayerScores == PointScores.GAME.score
                        // Tie-break status decides whether a regular point row shows the server
                        // ball.
                        val isTieBreaker = item.isTieBreaker(itemView.context)
                        val layoutResId = if (isGamePoint) R.layout.layout_item_match_game_point else R.layout.layout_item_match_point
                        // The container is passed as the parent only so layout params resolve;
                        // attachToRoot is false, and the row is added explicitly below.
                        val view = inflater.inflate(layoutResId, itemView.findViewById<LinearLayout>(R.id.game_summary_container), false)
                        val holder = PointViewHolder(view)
                        if (isGamePoint) {
                            holder.bind(item.data, scoreTracking, isTracking, pointNoteOnClickListener)
                        } else {
                            holder.bind(scoreTracking, isTieBreaker, isTracking, pointNoteOnClickListener)
                        }
                        itemView.findViewById<LinearLayout>(R.id.game_summary_container).addView(holder.itemView)
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.summary_state_indicator).rotation = 0f
                    itemView.findViewById<LinearLayout>(R.id.game_summary_container).removeAllViews()
                }
            }
        }

        /**
         * A plain holder, not a RecyclerView one, built for each point every time an expanded game
         * is bound. It stores its PointTracking as the row tag so pointNoteOnClickListener can
         * find the point.
         */
        class PointViewHolder(val itemView: View) {
            /**
             * Binds a regular point row: both scores, its notes, the won or lost backgrounds, and
             * the server ball when in a tie-break.
             */
            fun bind(item: PointTracking, isTieBreaker: Boolean, isTracking: Boolean, onClickListener: View.OnClickListener) {
                val point = item.data
                itemView.setTag(R.id.tag, item)
                itemView.setOnClickListener(onClickListener)
                itemView.findViewById<TextView>(R.id.tracked_player_score).text = PointScores.getScore(point.trackedPlayerScores)
                itemView.findViewById<TextView>(R.id.opponent_player_score).text = PointScores.getScore(point.opponentPlayerScores)
                itemView.findViewById<TextView>(R.id.score_notes).text = point.notes

                // The side that scored the point gets the won background, and the other side gets
                // lost.
                if (point.isPointScoredByTrackedPlayer) {
                    itemView.findViewById<TextView>(R.id.tracked_player_score).setBackgroundResource(R.drawable.background_score_point_won)
                    itemView.findViewById<TextView>(R.id.opponent_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                } else {
                    itemView.findViewById<TextView>(R.id.tracked_player_score).setBackgroundResource(R.drawable.background_score_point_lost)
                    itemView.findViewById<TextView>(R.id.opponent_player_score).setBackgroundResource(R.drawable.background_score_point_won)
                }

                // In a tie-break, the ball sits on the server's side: blue if the server won the
                // point, red if not. For example, when the opponent serves and the tracked player
                // scores, the opponent side shows a red ball. Outside tie-breaks, both ball
                // columns are GONE.
                if (isTieBreaker) {
                    if (point.isServedByTrackedPlayer) {
                        itemView.findViewById<ImageView>(R.id.tracked_player_serving_first).apply {
                            setImageResource(if (point.isPointScoredByTrackedPlayer) R.drawable.ic_tennis_ball_blue else R.drawable.ic_tennis_ball_red)
                            visibility = View.VISIBLE
                        }
                        itemView.findViewById<ImageView>(R.id.opponent_player_serving_first).apply {
                            setImageResource(R.drawable.ic_tennis_ball_white)
                            visibility = View.INVISIBLE
                        }
                    } else {
                        itemView.findViewById<ImageView>(R.id.tracked_player_serving_first).apply {
                            setImageResource(R.drawable.ic_tennis_ball_white)
                            visibility = View.INVISIBLE
                        }
                        itemView.findViewById<ImageView>(R.id.opponent_player_serving_first).apply {
                            setImageResource(if (!point.isPointScoredByTrackedPlayer) R.drawable.ic_tennis_ball_blue else R.drawable.ic_tennis_ball_red)
                            visibility = View.VISIBLE
                        }
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.tracked_player_serving_first).apply {
                        visibility = View.GONE
                    }
                    itemView.findViewById<ImageView>(R.id.opponent_player_serving_first).apply {
                        visibility = View.GONE
                    }
                }
            }

            /**
             * Game-point rows only show the point's notes and open the note dialog; the game
             * argument is not read.
             */
            fun bind(game: Game, item: PointTracking, isTracking: Boolean, onClickListener: View.OnClickListener) {
                val point = item.data
                itemView.setTag(R.id.tag, item)
                itemView.setOnClickListener(onClickListener)
                itemView.findViewById<TextView>(R.id.game_notes).text = point.notes
            }
        }
    }

    /**
     * Declared before the click listener properties. This works because the lazy block only runs
     * on first use, after construction has initialized those listeners. It needs an attached
     * fragment, because it reads context!!.
     */
    private val matchLogListAdapter: MatchLogListAdapter by lazy {
        MatchLogListAdapter(
                context!!,
                gameSummaryOnClickListener,
                pointNoteOnClickListener)
    }

    /**
     * Timer callbacks run on the timer's own thread. This main-dispatcher scope moves each refresh
     * back to the UI thread, where the adapter may be touched.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)
    private var matchTimer: Timer? = null

    /**
     * The adapter is set on the list before the observers are registered, so the first match
     * emission fills a list that is already attached.
     */
    override fun onViewInflated(root: View) {
        super.onViewInflated(root)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.match_log).run {
            adapter = matchLogListAdapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unnamed, non-daemon timer with no initial delay and a 30000 ms period. It rebinds every
        // row twice a minute so the elapsed time of a TRACKING game advances.
        matchTimer = fixedRateTimer(null, false, 0, 30000) {
            mainScope.launch {
                matchLogListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The scope is cancelled first so pending refreshes are dropped. The timer is then cancelled,
     * purge removes its cancelled tasks, and the reference is cleared.
     */
    override fun onDetach() {
        mainScope.cancel()
        matchTimer?.cancel()
        matchTimer?.purge()
        matchTimer = null

        super.onDetach()
    }

    private fun setupObservers() {
        // Flattens the match into rows, with each set followed by its games. For example, set A
        // with games 1 and 2, then set B with game 3, gives rows A, 1, 2, B, 3 at positions 0 to
        // 4. A null match gives an empty list.
        viewModel.match.observe(this, Observer<MatchTracking> { match ->
            val data = arrayListOf<TrackingEntity>()
            match?.sets?.forEach { set ->
                data.add(set)
                data.addAll(set.games)
            }

            // The rows are cleared and then added again, so each emission replaces the whole list.
            matchLogListAdapter.clear()
            matchLogListAdapter.isTracking = match?.data?.state == State.TRACKING

            matchLogListAdapter.addAll(data)

            // Only while tracking is the previous game auto-expanded. Otherwise the current
            // expandedGameUUID is kept.
            if (match?.data?.state == State.TRACKING) {
                matchLogListAdapter.expandedGameUUID = viewModel.match.value?.getPreviousGame()?.data?.uuid ?: ""
            }
            matchLogListAdapter.notifyDataSetChanged()
        })

        // Null or blank uuids are ignored; any other uuid becomes the expanded game.
        viewModel.showPoint.observe(this, Observer { uuid: String? ->
            if (uuid?.isNotBlank() == true) {
                matchLogListAdapter.apply {
                    expandedGameUUID = uuid
                    notifyDataSetChanged()
                }
            }
        })

        // The index counts set rows too, since it searches the flattened data. The scroll is
        // posted so it runs after any pending layout of the list.
        viewModel.scrollToPoint.observe(this, Observer {uuid: String? ->
            if (uuid?.isNotBlank() == true) {
                val gameIndex = matchLogListAdapter.data.indexOfFirst { (it as? GameTracking)?.data?.uuid == uuid }
                if (gameIndex >= 0) {
                    requireView().findViewById<RecyclerView>(R.id.match_log).apply {
                        post {
                            requireView().findViewById<RecyclerView>(R.id.match_log).smoothScrollToPosition(gameIndex)
                        }
                    }
                }
            }
        })

        // The emitted Boolean is not read. Every emission expands the match's previous game and
        // scrolls to it when its row is found.
        viewModel.showLastPoint.observe(this, Observer<Boolean> {
            // Set the expanded state for the previous game
            matchLogListAdapter.expandedGameUUID = viewModel.match.value?.getPreviousGame()?.data?.uuid ?: ""
            matchLogListAdapter.notifyDataSetChanged()

            val gameIndex = matchLogListAdapter.data
                    .indexOfFirst { matchLogListAdapter.expandedGameUUID == (it as? GameTracking)?.data?.uuid }

            if (gameIndex >= 0) {
                requireView().findViewById<RecyclerView>(R.id.match_log).smoothScrollToPosition(gameIndex)
            }
        })
    }

    /**
     * Reads the PointTracking tag set by PointViewHolder. Reading the dialog's note returns the
     * point's current notes, and writing one forwards it to viewModel.updatePoint. Nothing opens
     * when the tag is missing or fragmentManager is null.
     */
    private val pointNoteOnClickListener = View.OnClickListener { view ->
        val pointTracking = view.getTag(R.id.tag) as? PointTracking
        if (pointTracking != null) {
            val fragment = AddNoteDialogFragment.newInstance()
            fragmentManager?.let { manager ->
                fragment.showDialog(manager, object : AddNoteDialogFragment.Callback {
                    override val keywords: LiveData<List<NoteKeyword>>
                        get() = viewModel.noteKeywords

                    override var note: String
                        get() = pointTracking.data.notes
                        set(value) {
                            viewModel.updatePoint(pointTracking, value)
                        }
                })
            }
        }
    }

    /**
     * Toggles the tapped game. The arrow rotates 180 degrees right away as feedback, and the
     * rebind then sets its final angle. Tapping the expanded game collapses it, and tapping
     * another game moves the expansion there and scrolls to that game's row when one matches.
     */
    private val gameSummaryOnClickListener = View.OnClickListener { view ->
        val tracking = view.getTag(R.id.tag) as? GameTracking
        if (tracking != null) {
            view.findViewById<ImageView>(R.id.summary_state_indicator)?.let { image ->
                image.animate().rotationBy(180f).setDuration(animationTime).start()
            }

            matchLogListAdapter.apply {
                expandedGameUUID = if (expandedGameUUID == tracking.data.uuid) "" else tracking.data.uuid
                notifyDataSetChanged()
            }

            val nextExpandedItem = matchLogListAdapter.data.indexOfFirst { it is GameTracking && matchLogListAdapter.expandedGameUUID == it.data.uuid }
            if (nextExpandedItem >= 0) {
                requireView().findViewById<RecyclerView>(R.id.match_log).smoothScrollToPosition(nextExpandedItem)
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = TrackMatchMatchLogFragment()
    }

}
