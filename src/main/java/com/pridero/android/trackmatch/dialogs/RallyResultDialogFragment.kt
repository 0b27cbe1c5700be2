/*
 * Shows a bottom sheet with two or four rally result choices, plus back and next buttons, and
 * reports the user's action to a Callback. All inputs are written to the argument Bundle by
 * newInstance and read again through getter properties each time they are used. onCreateView
 * inflates the layout once and caches it. onViewCreated then fills in the texts and colours and
 * attaches the listeners, and onShow opens the sheet fully expanded. Each button dismisses the
 * dialog before calling its Callback method, while cancelling the dialog reports
 * handleRallyResultDialogClose instead.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.pridero.android.R
import com.pridero.android.core.AlertBottomSheetDialogFragment
import com.pridero.android.core.AlertDialogInterface
import com.pridero.android.persistence.bo.RallyResult
import com.pridero.android.persistence.bo.RallyResultType

class RallyResultDialogFragment: AlertBottomSheetDialogFragment<RallyResultDialogFragment.Callback>() {
    /**
     * Holds the inflated layout so that a repeated onCreateView on this instance returns the same
     * view instead of inflating again.
     */
    private var contentView: View? = null

    // region data input properties
    private val title get() = arguments?.getString(ARG_TITLE) ?: ""
    /**
     * Defaults to true both when there are no arguments and when the key is missing, so the back
     * button shows unless it is explicitly turned off.
     */
    private val showBack get() = arguments?.getBoolean(ARG_SHOW_BACK, true) ?: true
    private val nextButtonTitle get() = arguments?.getString(ARG_NEXT_BUTTON_TITLE) ?: ""
    private val subTitle get() = arguments?.getString(ARG_SUB_TITLE)
    /**
     * The top choices fall back to POINT_WON/true and POINT_LOST/false when absent; the cast
     * throws if the key holds something other than a RallyResult.
     */
    private val rallyResultTopLeft get() = arguments?.getSerializable(ARG_TOP_LEFT) as RallyResult? ?: RallyResult(RallyResultType.POINT_WON, true)
    private val rallyResultTopRight get() = arguments?.getSerializable(ARG_TOP_RIGHT) as RallyResult? ?: RallyResult(RallyResultType.POINT_LOST, false)
    /**
     * The bottom choices have no fallback, and a null here is what hides the whole bottom row in
     * setupViews.
     */
    private val rallyResultBottomLeft get() = arguments?.getSerializable(ARG_BOTTOM_LEFT) as RallyResult?
    private val rallyResultBottomRight get() = arguments?.getSerializable(ARG_BOTTOM_RIGHT) as RallyResult?
    // endregion

    companion object {
        // Each key is used both by newInstance to write and by the getters to read, so renaming
        // one side makes the getter return its default.
        private const val ARG_TITLE = "TITLE"
        private const val ARG_SHOW_BACK = "SHOW_BACK"
        private const val ARG_NEXT_BUTTON_TITLE = "NEXT_BUTTON_TITLE"
        private const val ARG_SUB_TITLE = "SUB_TITLE"
        private const val ARG_TOP_LEFT = "TOP_LEFT"
        private const val ARG_TOP_RIGHT = "TOP_RIGHT"
        private const val ARG_BOTTOM_LEFT = "BOTTOM_LEFT"
        private const val ARG_BOTTOM_RIGHT = "BOTTOM_RIGHT"

        /**
         * Inputs are arguments in a Bundle, so a fragment recreated by the system shows the same
         * title and choices.
         */
        fun newInstance(title: String, showBack: Boolean, nextButtonTitle: String, subTitle: String?, rallyResultTopLeft: RallyResult, rallyResultTopRight: RallyResult, rallyResultBottomLeft: RallyResult?, rallyResultBottomRight: RallyResult?) = RallyResultDialogFragment().apply {
            // Null subTitle or bottom results are stored as null entries, and the getters read
            // them back as null.
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putBoolean(ARG_SHOW_BACK, showBack)
                putString(ARG_NEXT_BUTTON_TITLE, nextButtonTitle)
                putString(ARG_SUB_TITLE, subTitle)
                putSerializable(ARG_TOP_LEFT, rallyResultTopLeft)
                putSerializable(ARG_TOP_RIGHT, rallyResultTopRight)
                putSerializable(ARG_BOTTOM_LEFT, rallyResultBottomLeft)
                putSerializable(ARG_BOTTOM_RIGHT, rallyResultBottomRight)
            }
        }
    }

    /**
     * When the host context does not implement Callback, the safe cast leaves callback null, and
     * every ?. call below then does nothing.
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

        // With skipCollapsed the sheet has no half-open state, so dragging it down goes straight
        // to hidden instead of stopping partway.
        bottomSheet.skipCollapsed = true
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentView == null) {
            // Inflate the layout for this fragment
            contentView = inflater.inflate(R.layout.dialog_rally_result, container, false)
        }

        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews uses requireView, so it can only run after onCreateView has returned a view,
        // as it has at this point.
        setupViews()
    }

    /**
     * Only runs on cancellation such as back press, touching outside or swiping away, not on
     * dismiss(), so the button handlers never also report Close.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.handleRallyResultDialogClose()
        super.onCancel(dialog)
    }

    private fun setupViews(){
        requireView().findViewById<TextView>(R.id.tv_title).text = title
        requireView().findViewById<ImageButton>(R.id.btn_back).visibility = if (showBack) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<TextView>(R.id.btn_next).text = nextButtonTitle

        // If context is null, none of the choice buttons get text, colours or listeners.
        context?.let { context ->
            requireView().findViewById<MaterialButton>(R.id.btn_top_left).text = rallyResultTopLeft.getTitle()
            requireView().findViewById<MaterialButton>(R.id.btn_top_left).setBackgroundColor(rallyResultTopLeft.getBgColor(context))

            requireView().findViewById<MaterialButton>(R.id.btn_top_right).text = rallyResultTopRight.getTitle()
            requireView().findViewById<MaterialButton>(R.id.btn_top_right).setBackgroundColor(rallyResultTopRight.getBgColor(context))

            // The bottom row needs all three values; for example, a subtitle with only the
            // bottom-left result set hides the subtitle, divider and both bottom buttons.
            if(subTitle != null && rallyResultBottomLeft != null && rallyResultBottomRight != null){
                requireView().findViewById<TextView>(R.id.tv_sub_title).text = subTitle

                // The !! is needed because custom getters cannot be smart-cast, and it relies on
                // the arguments not changing since the check above.
                requireView().findViewById<MaterialButton>(R.id.btn_bottom_left).text = rallyResultBottomLeft!!.getTitle()
                requireView().findViewById<MaterialButton>(R.id.btn_bottom_left).setBackgroundColor(rallyResultBottomLeft!!.getBgColor(context))

                requireView().findViewById<MaterialButton>(R.id.btn_bottom_right).text = rallyResultBottomRight!!.getTitle()
                requireView().findViewById<MaterialButton>(R.id.btn_bottom_right).setBackgroundColor(rallyResultBottomRight!!.getBgColor(context))
            } else {
                // GONE rather than INVISIBLE, so the hidden row takes up no space and the sheet
                // shrinks to the top row.
                requireView().findViewById<View>(R.id.divider).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_sub_title).visibility = View.GONE
                requireView().findViewById<MaterialButton>(R.id.btn_bottom_left).visibility = View.GONE
                requireView().findViewById<MaterialButton>(R.id.btn_bottom_right).visibility = View.GONE
            }

            // The back and next handlers pass no RallyResult; the host only learns which of the
            // two was pressed.
            requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
                dismiss()

                callback?.handleRallyResultDialogBack()
            }


            requireView().findViewById<TextView>(R.id.btn_next).setOnClickListener {
                dismiss()

                callback?.handleRallyResultDialogNext()
            }

            requireView().findViewById<MaterialButton>(R.id.btn_top_left).setOnClickListener {
                dismiss()

                // The RallyResult is read from the arguments again at click time, so the host gets
                // the value stored for this button.
                callback?.handleRallyResultDialogSelection(rallyResultTopLeft)
            }


            requireView().findViewById<MaterialButton>(R.id.btn_top_right).setOnClickListener {
                dismiss()

                callback?.handleRallyResultDialogSelection(rallyResultTopRight)
            }

            requireView().findViewById<MaterialButton>(R.id.btn_bottom_left).setOnClickListener {
                dismiss()

                // The bottom listeners are attached even when the row is hidden, so a null result
                // just dismisses without sending a selection.
                rallyResultBottomLeft?.let {
                    callback?.handleRallyResultDialogSelection(it)
                }
            }


            requireView().findViewById<MaterialButton>(R.id.btn_bottom_right).setOnClickListener {
                dismiss()

                rallyResultBottomRight?.let {
                    callback?.handleRallyResultDialogSelection(it)
                }
            }
        }
    }

    /**
     * The host implements this, usually through the context in onAttach; the generic alert button
     * hook is a no-op so hosts need only the four rally handlers.
     */
    interface Callback: AlertDialogInterface.Callback {
        fun handleRallyResultDialogSelection(result: RallyResult)
        fun handleRallyResultDialogClose()
        fun handleRallyResultDialogBack()
        fun handleRallyResultDialogNext()
        override fun onButtonPressed(whichButton: Int, result: Array<out Any?>) {}
        override fun onShowListener(dialog: DialogInterface) {
            super.onShowListener(dialog)
        }
    }
}
