/*
 * Binds finished Match records into list rows showing players, final score, start date, duration
 * and tracking mode, with won or lost styling. Player and tracking-mode names are looked up by
 * uuid in maps given at construction, and a row is marked selected when its uuid is in the given
 * list. Setting isSelectionEnabled rebinds every row, and each row then flips between its
 * navigation icon and its selection icon. maxItemCount can cap how many rows are shown.
 */
package com.pridero.android.dashboard

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.pridero.android.R
import com.pridero.android.core.RecyclerViewAdapter
import com.pridero.android.helper.FlipObjectAnimator
import com.pridero.android.persistence.models.Match
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingMode
import com.pridero.android.util.DateTimeUtils

import kotlinx.android.synthetic.main.layout_item_finished_match.view.*

import kotlin.math.min

class FinishedMatchesListAdapter(context: Context, private val playersMap: HashMap<String, Player>,
        private val trackingModesMap: HashMap<String, TrackingMode>, private val selectedItemsUUID: List<String> = emptyList()): RecyclerViewAdapter<Match, FinishedMatchesListAdapter.ViewHolder>(context) {
    /**
     * Zero or below means no cap; with a cap of 3, ten matches show 3 rows and two matches show 2.
     */
    var maxItemCount: Int = -1
    var isSelectionEnabled: Boolean = false
        set(value) {
            field = value
            // A full refresh makes every visible row run bind again, so each one flips its icon to
            // the new mode.
            notifyDataSetChanged()
        }

    /**
     * All rows share this one listener; it is created lazily on first use, at the latest when the
     * first ViewHolder attaches it.
     */
    private val onSelectionIconClickListener by lazy {
        ItemClickListener(this)
    }

    fun setOnSelectionIconClickListener(onItemClick: OnItemClickListener<Match>) {
        onSelectionIconClickListener.setOnItemClick(onItemClick)
    }

    override fun getItemCount(): Int {
        return if (maxItemCount > 0) {
            min(maxItemCount, super.getItemCount())
        } else {
            super.getItemCount()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = inflater.inflate(R.layout.layout_item_finished_match, parent, false)
        return ViewHolder(this, itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            // Selection is checked by uuid on every bind, so a recycled row never keeps another
            // match's selected state.
            holder.bind(position, it, isSelectionEnabled, selectedItemsUUID.contains(it.uuid), playersMap, trackingModesMap)
        }
    }

    class ViewHolder(adapter: FinishedMatchesListAdapter, itemView: View): RecyclerViewAdapter.ViewHolder<Match>(adapter, itemView) {

        init {
            // Attached once per holder; later binds only update the position tag.
            itemView.selection_icon.setOnClickListener(adapter.onSelectionIconClickListener)
        }

        override fun bind(position: Int, item: Match) {
            super.bind(position, item)
            // Refreshed on every bind because a recycled view may now show a different position.
            itemView.selection_icon.setTag(R.id.position, position)

            itemView.match_score.text = itemView.match_players.context.getString(R.string.format_match_final_score,
                    item.trackedPlayerSetsWon.toString(), item.opponentPlayerSetsWon.toString())
            // Any state other than WON gets the loss styling.
            when (item.state) {
                State.WON -> {
                    itemView.match_score.setBackgroundResource(R.drawable.background_score_match_won)
                    itemView.match_score.setTextColor(ContextCompat.getColor(itemView.match_score.context, R.color.winIndicationColor))
                }
                else -> {
                    itemView.match_score.setBackgroundResource(R.drawable.background_score_match_lost)
                    itemView.match_score.setTextColor(ContextCompat.getColor(itemView.match_score.context, R.color.lossIndicationColor))
                }
            }
        }

        fun bind(position: Int, item: Match, isSelectionEnabled: Boolean, isItemSelected: Boolean,
                playersMap: Map<String, Player>, trackingModesMap: Map<String, TrackingMode>) {
            // Sets the score text and win or loss styling before the other fields are filled.
            bind(position, item)

            // An unknown uuid passes null as the name to the format string.
            itemView.match_players.text = itemView.match_players.context.getString(R.string.format_match_players_title,
                    playersMap[item.trackedPlayerUuid]?.shortName, playersMap[item.opponentPlayerUuid]?.shortName)
            itemView.match_date_time.text = itemView.match_date_time.context.getString(R.string.match_date_play_time_format,
                    DateTimeUtils.toDate(item.startedAt), DateTimeUtils.toReadableTimePassed(item.duration),
                    trackingModesMap[item.trackingModeUuid]?.title)

            if (isSelectionEnabled) {
                itemView.selection_icon.isSelected = isItemSelected
                // The navigation icon's visibility decides which icon shows, so the flip runs only
                // on a real change and a rebind in the same mode does not replay it.
                if (itemView.navigation_icon.visibility == View.VISIBLE) {
                    FlipObjectAnimator(itemView.navigation_icon, itemView.selection_icon, false).start()
                }
            } else {
                if (itemView.navigation_icon.visibility != View.VISIBLE) {
                    FlipObjectAnimator(itemView.selection_icon, itemView.navigation_icon, true).start()
                }
            }
        }
    }
}
