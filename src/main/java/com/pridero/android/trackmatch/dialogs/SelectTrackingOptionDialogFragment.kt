/*
 * Shows a bottom sheet with a grid of TrackingOption items, plus back and next buttons, and
 * returns the user's choice to a Callback along with a caller-supplied forType tag. Inputs are
 * stored in the argument Bundle by newInstance and read back through getters. onCreateView
 * inflates once and caches the layout. onViewCreated builds the grid and its listeners, and onShow
 * expands the sheet fully. Selecting, going back and going next all dismiss first and then call
 * the Callback, while cancelling calls handleOptionsDialogClose.
 */
package com.pridero.android.trackmatch.dialogs

import android.content.Context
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
import java.io.Serializable

class SelectTrackingOptionDialogFragment: AlertBottomSheetDialogFragment<SelectTrackingOptionDialogFragment.Callback>() {
    /**
     * Cached layout, reused if onCreateView runs again on this instance.
     */
    private var contentView: View? = null

    // region data input properties
    private val title get() = arguments?.getString(ARG_TITLE) ?: ""
    @Suppress("UNCHECKED_CAST")
    private val options get() = arguments?.getSerializable(ARG_OPTIONS) as List<TrackingOption>? ?: listOf()
    private val showBack get() = arguments?.getBoolean(ARG_SHOW_BACK, true) ?: true
    private val nextButtonTitle get() = arguments?.getString(ARG_NEXT_BUTTON_TITLE) ?: ""

    /**
     * Defaults to the SpinType class object and is passed back unchanged to the selection, back
     * and next callbacks.
     */
    private val forType: Any get() = arguments?.getSerializable(ARG_FOR_TYPE) ?: SpinType::class.java
    // endregion

    companion object {
        private const val ARG_TITLE = "TITLE"
        private const val ARG_OPTIONS = "OPTIONS"
        private const val ARG_SHOW_BACK = "SHOW_BACK"
        private const val ARG_NEXT_BUTTON_TITLE = "NEXT_BUTTON_TITLE"
        private const val ARG_FOR_TYPE = "FOR_TYPE"

        /**
         * Inputs are arguments in a Bundle, so they survive the fragment being recreated.
         */
        fun newInstance(title: String, options: List<TrackingOption>, showBack: Boolean, nextButtonTitle: String, forType: Any)
        = SelectTrackingOptionDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                // The list is copied into an ArrayList, which is Serializable, so it can go into
                // the Bundle.
                putSerializable(ARG_OPTIONS, ArrayList(options))
                putBoolean(ARG_SHOW_BACK, showBack)
                putString(ARG_NEXT_BUTTON_TITLE, nextButtonTitle)
                // forType must be Serializable, otherwise this cast throws while the dialog is
                // being created.
                putSerializable(ARG_FOR_TYPE, forType as Serializable)
            }
        }
    }

    /**
     * A host that does not implement Callback leaves callback null, so all callback calls are
     * skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // showDialog hands the callback to a new dialog; one that the system recreates gets it
        // from its host again.
        callback = callback ?: context as? Callback
    }


    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)

        val dialog = (dialog as BottomSheetDialog)
        val bottomSheet = dialog.behavior

        // Skipping the collapsed state means the sheet opens fully and hides directly when dragged
        // down.
        bottomSheet.skipCollapsed = true
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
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
     * Called only when the dialog is cancelled, not after the dismiss() calls in the handlers, so
     * Close is never reported together with a selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.handleOptionsDialogClose()
        super.onCancel(dialog)
    }

    private fun setupViews(){
        requireView().findViewById<TextView>(R.id.tv_title).text = title

        requireView().findViewById<ImageButton>(R.id.btn_back).visibility = if (showBack) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<TextView>(R.id.btn_next).text = nextButtonTitle

        // Exactly three options fit in one row of three; any other count uses two columns, for
        // example 4 gives 2×2 and 5 gives rows of 2, 2 and 1.
        val spanCount = if (options.size == 3) 3 else 2;
        requireView().findViewById<RecyclerView>(R.id.rv_options)
                .addItemDecoration(
                        GridSpacingItemDecoration(
                                spanCount,
                                requireContext().resources.getDimension(R.dimen.activity_horizontal_margin_condensed).toInt(),
                                false))

        // The layout manager uses the same span count as the spacing decoration, so the gaps match
        // the columns.
        requireView().findViewById<RecyclerView>(R.id.rv_options).layoutManager = GridLayoutManager(context, spanCount)

        val trackingOptionsListAdapter = TrackingOptionsListAdapter()
        trackingOptionsListAdapter.options = options
        // The handler receives a position that is used as an index into options, which is read
        // again from the arguments at click time.
        trackingOptionsListAdapter.selectOptionHandler = androidx.core.util.Consumer {
            dismiss()

            callback?.handleOptionsDialogSelection(forType, options[it])
        }

        requireView().findViewById<RecyclerView>(R.id.rv_options).adapter =  trackingOptionsListAdapter

        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            dismiss()

            callback?.handleOptionsDialogBack(forType)
        }


        // Back and next report only forType; no option is passed.
        requireView().findViewById<TextView>(R.id.btn_next).setOnClickListener {
            dismiss()

            callback?.handleOptionsDialogNext(forType)
        }
    }

    /**
     * Hosts implement these four handlers; the generic alert button hook is a no-op, and the show
     * listener keeps the parent's behaviour.
     */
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
