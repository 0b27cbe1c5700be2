/*
 * Shows a bottom sheet that edits the Callback's description. The field is filled from the trimmed
 * description when the view is created. Tapping update writes the trimmed field text back to that
 * property and closes the sheet. The description must therefore be readable at setup and writable
 * on the tap.
 */
package com.pridero.android.support

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.pridero.android.R
import com.pridero.android.core.AlertBottomSheetDialogFragment
import com.pridero.android.core.AlertDialogInterface

class AddMatchDescriptionDialogFragment : AlertBottomSheetDialogFragment<AddMatchDescriptionDialogFragment.Callback>() {

    private var contentView: View? = null

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)
        (dialog as BottomSheetDialog).apply {
            // Skipping the collapsed state and forcing expanded makes the sheet open at full
            // height and hide, rather than stop half-way, when dragged down.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated once per instance and returned again on later calls, so repeated view creation
        // reuses the same view tree.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.dialog_add_match_description, container, false)
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {

        requireView().findViewById<TextInputEditText>(R.id.match_description).setText(callback?.description?.trim())

        requireView().findViewById<MaterialButton>(R.id.button_update).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With no callback the edited text is dropped, but the sheet is still dismissed
                // below.
                callback?.apply {
                    requireView().findViewById<TextInputEditText>(R.id.match_description).text.toString().let {
                        description = it.trim()
                    }
                }
                dismiss()
            }
        })
    }

    interface Callback: AlertDialogInterface.Callback {

        var description: String

        /**
         * Given an empty default so implementers only supply description; the result travels
         * through that property, not through button presses.
         */
        override fun onButtonPressed(whichButton: Int, result: Array<out Any?>) {}
    }

    companion object {

        fun newInstance(): AddMatchDescriptionDialogFragment {

            return AddMatchDescriptionDialogFragment()
        }
    }
}
