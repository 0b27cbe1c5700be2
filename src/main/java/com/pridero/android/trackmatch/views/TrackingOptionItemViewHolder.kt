/*
 * Binds one TrackingOption to a list row: the button shows the option text and, when clicked,
 * reports the row's bound position to the handler passed at bind time.
 */
package com.pridero.android.trackmatch.views

import android.view.View
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.pridero.android.R
import com.pridero.android.trackmatch.models.TrackingOption

class TrackingOptionItemViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val btnOption: MaterialButton = view.findViewById(R.id.btn_option)
    private var position: Int? = null
    private var selectOptionHandler: Consumer<Int>? = null

    fun bind(option: TrackingOption, position: Int, selectOptionHandler: Consumer<Int>?) {
        btnOption.text = option.option
        // The listener reads the fields at click time, so a recycled holder reports whichever
        // handler and position were bound last; an unset position falls back to 0.
        btnOption.setOnClickListener {
            this.selectOptionHandler?.accept(this.position ?: 0)
        }
        this.selectOptionHandler = selectOptionHandler
        this.position = position
    }
}
