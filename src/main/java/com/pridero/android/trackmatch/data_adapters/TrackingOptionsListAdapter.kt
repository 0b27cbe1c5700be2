/*
 * Feeds a RecyclerView with tracking options built from rally results, and picks a win, loss or
 * normal row layout for each item. Assigning rallyResults rebuilds options. Assigning options or
 * the selection handler redraws the whole list. Each bound holder gets its option, its position
 * and whatever handler is current at bind time.
 */
package com.pridero.android.trackmatch.data_adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.pridero.android.R
import com.pridero.android.persistence.bo.RallyResult
import com.pridero.android.trackmatch.models.TrackingOption
import com.pridero.android.trackmatch.views.TrackingOptionItemViewHolder

class TrackingOptionsListAdapter : RecyclerView.Adapter<TrackingOptionItemViewHolder>() {

    var selectOptionHandler: Consumer<Int>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Each result becomes one option; assigning options here runs its setter, which triggers the
     * list refresh.
     */
    var rallyResults: List<RallyResult> = listOf()
        set(value) {
            field = value
            options = value.map {
                TrackingOption(option = it.getTitle(), isWin =  it.isPointForTrackedPlayer)
            }
        }

    var options: List<TrackingOption> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun getItem(index: Int) = options.getOrNull(index)

    /**
     * The returned layout id is also the view type, which onCreateViewHolder inflates directly.
     * For example, an option with isWin false gets the loss layout, while a missing item or a null
     * isWin gets the normal layout.
     */
    override fun getItemViewType(position: Int): Int {
        val trackingOption = getItem(position)
        return when (trackingOption?.isWin) {
            null -> {
                R.layout.layout_item_tracking_option_normal
            }
            true -> {
                R.layout.layout_item_tracking_option_win
            }
            false -> {
                R.layout.layout_item_tracking_option_loss
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingOptionItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return TrackingOptionItemViewHolder(view)
    }


    /**
     * For an index outside options, getItem returns null and the holder is left unbound.
     */
    override fun onBindViewHolder(viewHolder: TrackingOptionItemViewHolder, index: Int) {
        val trackingOption: TrackingOption? = getItem(index)
        if (trackingOption != null) {
            viewHolder.bind(trackingOption, index, selectOptionHandler)
        }
    }


    override fun getItemCount(): Int {
        return options.size
    }
}
