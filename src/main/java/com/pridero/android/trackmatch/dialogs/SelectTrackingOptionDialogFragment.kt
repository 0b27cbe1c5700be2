package com.pridero.android.trackmatch.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pridero.android.R
import com.pridero.android.core.AlertBottomSheetDialogFragment
import com.pridero.android.core.AlertDialogInterface
import com.pridero.android.persistence.bo.SpinType
import com.pridero.android.trackmatch.data_adapters.TrackingOptionsListAdapter
import com.pridero.android.trackmatch.models.TrackingOption
import com.pridero.android.widget.GridSpacingItemDecoration

class SelectTrackingOptionDialogFragment: AlertBottomSheetDialogFragment<SelectTrackingOptionDialogFragment.Callback>() {
    private var contentView: View? = null

    // region data input properties
    private var title: String = ""
    private var options: List<TrackingOption> = listOf()
    private var showBack: Boolean = true
    private var nextButtonTitle: String = ""

    /**
     * Opaque tag returned with every callback; it defaults to the SpinType class object when no
     * value is given.
     */
    private var forType: Any = SpinType::class.java
    // endregion

    companion object {
        /**
         * Inputs are plain fields on the new instance rather than arguments in a Bundle, so they
         * do not survive the fragment being recreated.
         */
        fun newInstance(title: String, options: List<TrackingOption>, showBack: Boolean, nextButtonTitle: String, forType: Any)
        = SelectTrackingOptionDialogFragment().apply {
            this.title = title
            this.options = options
            this.showBack = showBack
            this.nextButtonTitle = nextButtonTitle
            this.forType = forType
        }
    }


    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)

        val dialog = (dialog as BottomSheetDialog)
        val bottomSheet = dialog.behavior

        // Opens the sheet fully expanded, with no collapsed stop.
        bottomSheet.skipCollapsed = true
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is kept and reused, so the layout is inflated at most once per
        // fragment instance.
        if (contentView == null) {
            // Inflate the layout for this fragment
            contentView = inflater.inflate(R.layout.dialog_select_tracking_option, container, false)
        }

        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * A cancel reports a close; the back, next and option clicks dismiss instead and report their
     * own events with forType.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.handleOptionsDialogClose()
        super.onCancel(dialog)
    }

    private fun setupViews(){
        requireView().findViewById<TextView>(R.id.tv_title).text = title

        requireView().findViewById<ImageButton>(R.id.btn_back).visibility = if (showBack) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<TextView>(R.id.btn_next).text = nextButtonTitle

        // Exactly three options go in one row of three; any other count uses two columns, e.g.
        // four options give a 2x2 grid and five give rows of 2, 2 and 1.
        val spanCount = if (options.size == 3) 3 else 2;
        // The spacing decoration gets the same span count as the layout manager below, so the gaps
        // line up with the columns.
        requireView().findViewById<RecyclerView>(R.id.rv_options)
                .addItemDecoration(
                        GridSpacingItemDecoration(
                                spanCount,
                                requireContext().resources.getDimension(R.dimen.activity_horizontal_margin_condensed).toInt(),
                                false))

        requireView().findViewById<RecyclerView>(R.id.rv_options).layoutManager = GridLayoutManager(context, spanCount)

        val trackingOptionsListAdapter = TrackingOptionsListAdapter()
        trackingOptionsListAdapter.options = options
        trackingOptionsListAdapter.selectOptionHandler = androidx.core.util.Consumer {
            dismiss()

            // The adapter reports the clicked position, which indexes into the same list handed to
            // setOptions; forType is passed through unchanged so the caller can tell which
            // question this answer belongs to.
            callback?.handleOptionsDialogSelection(forType, options[it])
        }

        requireView().findViewById<RecyclerView>(R.id.rv_options).adapter =  trackingOptionsListAdapter

        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            dismiss()

            callback?.handleOptionsDialogBack(forType)
        }


        requireView().findViewById<TextView>(R.id.btn_next).setOnClickListener {
            dismiss()

            callback?.handleOptionsDialogNext(forType)
        }
    }

    interface Callback: AlertDialogInterface.Callback {
        fun handleOptionsDialogSelection(forType: Any, option: TrackingOption)
        fun handleOptionsDialogClose()
        fun handleOptionsDialogBack(forType: Any)
        fun handleOptionsDialogNext(forType: Any)
        override fun onButtonPressed(whichButton: Int, result: Array<out Any?>) {}
        override fun onShowListener(dialog: DialogInterface) {
            super.onShowListener(dialog)
        }
    }
}
