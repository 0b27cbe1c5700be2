/*
 * Bottom-sheet version of the alert dialog contract: it holds the anchor view, callback and tags,
 * and maps the interface's show and dismiss requests to the fragment's own show() and dismiss().
 */
package com.pridero.android.core

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.AbstractMap
import java.util.HashMap

abstract class AlertBottomSheetDialogFragment<C : AlertDialogInterface.Callback> :
    BottomSheetDialogFragment(), AlertDialogInterface<C> {

    override var anchorView: View? = null
    override var callback: C? = null
    override fun onDismissDialog() = dismiss()
    override fun onShowDialog(manager: FragmentManager, tag: String) = run { super.show(manager, tag) }

    override val tags: AbstractMap<String, Any?> = HashMap()

    /**
     * Registering itself as the show listener makes onShow run, but a bottom sheet dialog is not
     * an AlertDialog, so only the callback's onShowListener fires.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(this@AlertBottomSheetDialogFragment)
        }
}
