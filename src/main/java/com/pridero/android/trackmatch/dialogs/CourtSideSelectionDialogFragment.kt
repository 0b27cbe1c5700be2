/*
 * Shows a bottom sheet that asks the user to pick the Ad or Deuce court side and reports the
 * choice through a Callback. A row click turns the row's tag into a CourtSide and hands it to the
 * adapter's callback. That callback forwards it to the sheet's callback and then dismisses the
 * sheet. Because the sheet is not cancelable, back presses and outside taps do not close it.
 */
package com.pridero.android.trackmatch.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridero.android.R
import com.pridero.android.persistence.bo.CourtSide

class CourtSideSelectionDialogFragment(callback: Callback? = null) : BottomSheetDialogFragment() {

    /** A sheet that the system recreates gets no callback and reports to its activity instead. */
    val callback: Callback by lazy { callback ?: requireActivity() as Callback }

    companion object {
        fun newInstance(callback: Callback) = CourtSideSelectionDialogFragment(callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_court_side_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)
        // The first pick reads callback, which runs its lazy lookup; if the activity does not
        // implement Callback, the cast throws at that point.
        requireView().findViewById<RecyclerView>(R.id.list).adapter = CourtSideSelectionAdapter(
            object : Callback {
                override fun onCourtSideSelected(side: CourtSide) {
                    callback.onCourtSideSelected(side)
                    dismiss()
                }
            }
        )
    }

    interface Callback {

        /**
         * The default body does nothing, so a Callback that does not override it ignores the pick.
         */
        fun onCourtSideSelected(side: CourtSide) {}
    }

    private inner class CourtSideSelectionAdapter(private val callback: Callback) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * Row order is fixed: position 0 is Ad and position 1 is Deuce.
         */
        private val courtSides = listOf("Ad", "Deuce");

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(parent.context), parent, callback)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            courtSides[position].let {
                holder.text.text = it
                holder.text.tag = it
                // Only the final row, Deuce at position 1, hides its divider.
                if(position == courtSides.size - 1) holder.divider.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int = courtSides.size
    }

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: Callback) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_item_court_side, parent, false)) {

        val text: TextView = itemView.findViewById(R.id.text)
        val divider: View = itemView.findViewById(R.id.divider)

        /**
         * The click reads the tag set in onBindViewHolder: a tag equal to CourtSide.AD.title gives
         * AD, and any other tag gives DEUCE.
         */
        init {
            text.setOnClickListener {
                callback.onCourtSideSelected(
                    if(it.tag == CourtSide.AD.title) CourtSide.AD else CourtSide.DEUCE)
            }
        }
    }
}
