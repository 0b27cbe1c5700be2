/*
 * Shows the options for a finished match in a bottom menu. The item labels come from a string
 * array resource, and the position the user picks either opens sharing for the current match or
 * asks for confirmation before deleting the match and closing the activity.
 */
package com.pridero.android.trackmatch

import androidx.appcompat.app.AlertDialog
import com.pridero.android.R
import com.pridero.android.share.ShareView
import com.pridero.android.support.BottomMenuDialogFragment

internal class FinishedMatchOptionsCallback(private val activity: TrackMatchActivity) :
    BottomMenuDialogFragment.Callback {

    override fun getItems(): List<Any> =
        activity.resources.getStringArray(R.array.finished_match_options).toList()

    override fun <T> onItemSelected(position: Int, item: T) {
        // Positions follow the order of the entries in the options array, so reordering that array
        // changes which action runs.
        when (position) {
            // When the view model holds no match yet, the selection does nothing.
            0 -> ShareView.open(activity, activity.viewModel.match.value ?: return)
            1 -> {
                AlertDialog.Builder(activity).apply {
                    setTitle(R.string.dialog_delete_match_title)
                    setMessage(R.string.dialog_delete_match_message)
                    setPositiveButton(R.string.dialog_delete_match_positive_button) { _, _ ->
                        activity.viewModel.deleteMatch()
                        activity.finish()
                    }
                    setNegativeButton(R.string.dialog_delete_match_negative_button, null)
                    show()
                }
            }
        }
    }
}
