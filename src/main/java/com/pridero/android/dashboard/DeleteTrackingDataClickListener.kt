/*
 * Asks the user to confirm deleting tracking data. On confirmation it clears the data through the
 * fragment's view model, then shows a second dialog reporting success.
 */
package com.pridero.android.dashboard

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pridero.android.R

internal class DeleteTrackingDataClickListener(
    private val fragment: SettingsFragment
): View.OnClickListener {

    override fun onClick(v: View?) {
        // If the fragment has no context, the click is ignored and no dialog appears.
        fragment.context?.let { fragmentContext ->
            AlertDialog.Builder(fragmentContext).apply {
                setTitle(R.string.dialog_delete_tracking_data_title)
                setMessage(R.string.dialog_delete_tracking_data_message)
                setPositiveButton(R.string.dialog_delete_tracking_data_positive_button) { _, _ ->
                    fragment.sharedViewModel.let {
                        // `context` here is the builder's own context from `apply`. The success
                        // dialog is shown right after this call returns, with no result checked.
                        it.clearTrackingData(context)

                        AlertDialog.Builder(context).apply {
                            setTitle(R.string.dialog_delete_tracking_data_success_title)
                            setMessage(R.string.dialog_delete_tracking_data_success_message)
                            setPositiveButton(R.string.dialog_delete_tracking_data_success_positive_button, null)
                        }.show()
                    }
                }
                // A null listener means the negative button only dismisses the dialog and nothing
                // is cleared.
                setNegativeButton(R.string.dialog_delete_tracking_data_negative_button, null)
            }.show()
        }
    }

}
