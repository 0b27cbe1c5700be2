/*
 * Shows a bottom sheet listing the filters supplied by the callback, each as a header with an
 * optional "all"/"both" radio above its options, drawn as check boxes or radio icons. The fragment
 * works on its own list, taken through the clone setter, and every selection change mutates that
 * list and rebuilds the whole filter container. In live mode each change is sent at once through
 * handleFiltersSelected, and the done button or a cancel only reports closing. Otherwise the list
 * is handed back once, when done is pressed. setupViews reads the callback's filters in
 * onViewCreated, so a missing callback gives an empty sheet.
 */
package com.pridero.android.support

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.pridero.android.R
import com.pridero.android.core.AlertBottomSheetDialogFragment
import com.pridero.android.core.AlertDialogInterface

class FilterAnalysisDialogFragment : AlertBottomSheetDialogFragment<FilterAnalysisDialogFragment.Callback>() {

    /**
     * Supplies the filters and the mode, and receives the results; onButtonPressed has a default
     * body so implementers need not override it.
     */
    interface Callback : AlertDialogInterface.Callback {

        fun getFilters(): List<Filter>?

        fun getExtraInfo(): String?

        fun getIsLiveFilter(): Boolean

        fun handleFiltersSelected(filters: List<Filter>)

        fun handleFiltersClosed()

        override fun onButtonPressed(whichButton: Int, result: Array<out Any?>) {
            // Default no-op
        }
    }

    /**
     * Cached so a second onCreateView returns the same inflated layout instead of inflating again.
     */
    private var contentView: View? = null

    private var filters: List<Filter> = emptyList()
        set(value) {
            // Stores the result of clone() for each filter rather than the given objects, so taps
            // here change this list and reach the caller only through handleFiltersSelected.
            field = value.map { it.clone() }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.dialog_filter_analysis, container, false)
        }

        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)

        (dialog as BottomSheetDialog).let {
            it.behavior.skipCollapsed = true

            // In live mode the sheet peeks at half the system display height (a 2000-pixel screen
            // gives 1000) and cannot be dragged away, with the main container sized to match;
            // otherwise it opens fully expanded.
            if (callback?.getIsLiveFilter() == true) {
                it.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels / 2
                it.behavior.isHideable = false
                requireView().findViewById<LinearLayout>(R.id.cont_main).layoutParams.height =
                    (Resources.getSystem().displayMetrics.heightPixels / 2)
            } else {
                it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        }
    }

    private fun setupViews() {
        // A null callback or null list gives no filters, leaving only the done button and any
        // footer.
        filters = callback?.getFilters() ?: emptyList()

        createFilterViews()

        requireView().findViewById<MaterialButton>(R.id.btn_done).setOnClickListener {
            // In live mode every change was already reported, so done only signals closing;
            // otherwise this is the one place the final list is delivered before dismissing.
            if (callback?.getIsLiveFilter() == true) {
                callback?.handleFiltersClosed()
            } else {
                callback?.handleFiltersSelected(filters)
            }
            dismiss()
        }
    }

    private fun createFilterViews() {
        // Clearing first lets this rebuild run after every selection change without stacking
        // duplicate rows.
        requireView().findViewById<LinearLayout>(R.id.cont_filters).removeAllViews()
        val inflater = LayoutInflater.from(context)

        // Create the views for each filter
        requireView().findViewById<MaterialButton>(R.id.btn_done).visibility = if (shouldShowDone()) View.VISIBLE else View.GONE
        for (filter in filters) {
            createFilterHeader(inflater, requireView().findViewById(R.id.cont_filters), filter)
            // The options group is added only if the inflated root is a ViewGroup; otherwise the
            // filter shows just its header.
            val optionsParent = inflater.inflate(R.layout.layout_item_filter_options_list, requireView().findViewById(R.id.cont_filters), false) as? ViewGroup
            if (optionsParent != null) {
                requireView().findViewById<LinearLayout>(R.id.cont_filters).addView(optionsParent)
                for (option in filter.options) {
                    createFilterOption(inflater, optionsParent, filter, option)
                }
            }
        }

        // The footer appears only for non-empty extra info, and getExtraInfo is read a second time
        // to fill it.
        if ((callback?.getExtraInfo()?.length ?: 0) > 0) {
            createFilterFooter(inflater, requireView().findViewById(R.id.cont_filters), callback?.getExtraInfo() ?: "")
        }
    }

    private fun createFilterHeader(inflater: LayoutInflater, parent: ViewGroup, filter: Filter) {
        val header = inflater.inflate(R.layout.layout_item_filter_header, requireView().findViewById(R.id.cont_filters), false)
        header.findViewById<TextView>(R.id.tv_header).text = filter.title.uppercase()
        header.findViewById<RadioButton>(R.id.rd_all).apply {
            // Labelled "both" when there are exactly two options, else "all"; hidden when showAll
            // is false and disabled when the filter is not selectable.
            setText(if (filter.options.size == 2) R.string.both else R.string.all)
            visibility = if (filter.showAll) View.VISIBLE else View.GONE
            isEnabled = filter.isSelectable
            isChecked = filter.isAllSelected
            setTag(R.id.tag, filter)
            // isChecked is set before this listener is attached, so restoring the saved state does
            // not call setShowAll; the filter is read back from the tag.
            setOnCheckedChangeListener { button, _ -> (button?.getTag(R.id.tag) as? Filter)?.let { setShowAll(it) } }
        }

        parent.addView(header)
    }

    private fun createFilterOption(inflater: LayoutInflater, parent: ViewGroup, filter: Filter, option: FilterOption) {
        val optionView = inflater.inflate(R.layout.layout_item_filter_option, parent, false)
        optionView.findViewById<TextView>(R.id.tv_title).run {
            text = option.title
            setTextColor(this@FilterAnalysisDialogFragment.resources.getColor(if (filter.isSelectable) R.color.primaryTextColor else R.color.disabledTextColor))
        }

        // Multi-select filters use check box icons and single-select ones use radio icons; the
        // tint below is primary when selected, secondary when not, and the disabled colour for a
        // filter that is not selectable.
        if (filter.isMultiSelect) {
            if (option.isSelected) {
                optionView.findViewById<ImageView>(R.id.iv_option).setImageResource(R.drawable.ic_check_box_black_24dp)
            } else {
                optionView.findViewById<ImageView>(R.id.iv_option).setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp)
            }
        } else {
            if (option.isSelected) {
                optionView.findViewById<ImageView>(R.id.iv_option).setImageResource(R.drawable.ic_radio_button_checked)
            } else {
                optionView.findViewById<ImageView>(R.id.iv_option).setImageResource(R.drawable.ic_radio_button_unchecked)
            }
        }
        optionView.findViewById<ImageView>(R.id.iv_option).setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (filter.isSelectable) {
                    if (option.isSelected) {
                        R.color.primaryColor
                    } else {
                        R.color.secondaryIconColor
                    }
                } else {
                    R.color.disabledTextColor
                }
            ), PorterDuff.Mode.SRC_IN
        )
        optionView.setOnClickListener {
            (it.getTag(R.id.tag) as? Filter)?.let { clickedFilter ->
                (it.getTag(R.id.tag_2) as? FilterOption)?.let { clickedOption ->
                    handleOptionSelection(clickedFilter, clickedOption)
                }
            }
        }
        // The tags are read only when a click happens, so setting them after the listener is
        // attached still works.
        optionView.setTag(R.id.tag, filter)
        optionView.setTag(R.id.tag_2, option)

        parent.addView(optionView)
    }

    private fun createFilterFooter(
        inflater: LayoutInflater,
        parent: ViewGroup,
        extraInfo: String
    ) {
        val footerView = inflater.inflate(
            R.layout.layout_item_filter_footer,
            requireView().findViewById(R.id.cont_filters),
            false
        )
        (footerView as? TextView)?.text = extraInfo
        parent.addView(footerView)
    }

    /**
     * Done is hidden only for exactly one single-select filter, and then a pick closes the sheet
     * by itself; with no filters the size test is already true, so first() is never reached.
     */
    private fun shouldShowDone(): Boolean = filters.size != 1 || filters.first().isMultiSelect == true

    /**
     * Selects every option and rebuilds, reporting at once in live mode; no refreshCallback runs
     * on this path.
     */
    private fun setShowAll(filter: Filter) {
        filter.isAllSelected = true

        for (option in filter.options) {
            option.isSelected = true
        }

        // Need to recreate the views
        createFilterViews()

        if (callback?.getIsLiveFilter() == true) {
            callback?.handleFiltersSelected(filters)
        }
    }

    private fun handleOptionSelection(filter: Filter, option: FilterOption) {
        if (!filter.isSelectable) {
            // This filter is disabled, so the option selection should have no effect
            return
        }

        var shouldRefresh = false
        // A single-select refresh is wanted only when the pick differs by title from the previous
        // one: old "Week", tap "Month" gives true, tap "Week" gives false; with nothing selected
        // the old title is "", so any non-empty title counts.
        if (!filter.isMultiSelect) {
            val oldOption = filter.options.firstOrNull { it.isSelected }
            val oldTitle = oldOption?.title ?: ""
            shouldRefresh = oldTitle != option.title
            filter.options.forEach { it.isSelected = false }
            option.isSelected = true
            filter.isAllSelected = false
        } else {
            // Don't de-select the last option
            val selectedOptions = filter.options.filter { it.isSelected }
            if (selectedOptions.size == 1) {
                // With one option selected, tapping it keeps it true and tapping another sets that
                // one true. Example: A on, B off, tap A keeps A on; tap B turns B on, so two are
                // selected.
                option.isSelected = (selectedOptions.firstOrNull()?.title == option.title) || !option.isSelected
            } else {
                option.isSelected = !option.isSelected
            }
        }

        if (shouldRefresh && filter.refreshCallback != null) {
            // The replacement list goes through the clone setter, and a null result keeps the
            // current list; multi-select never gets here because shouldRefresh stays false.
            filters = filter.refreshCallback?.invoke(option) ?: filters
        }
        createFilterViews()

        if (callback?.getIsLiveFilter() == true) {
            callback?.handleFiltersSelected(filters)
        }

        if (!shouldShowDone()) {
            // For a lone single-select filter the pick itself closes the sheet through the done
            // handler.
            requireView().findViewById<MaterialButton>(R.id.btn_done).callOnClick()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // A non-live cancel sends nothing, so any selections made in the sheet are dropped.
        if (callback?.getIsLiveFilter() == true) {
            callback?.handleFiltersClosed()
        }

        super.onCancel(dialog)
    }

    companion object {

        /**
         * Takes no arguments; all data comes from the callback once the view exists.
         */
        fun newInstance(): FilterAnalysisDialogFragment {
            return FilterAnalysisDialogFragment()
        }
    }
}
