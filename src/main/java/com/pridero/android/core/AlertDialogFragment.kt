/*
 * Plain DialogFragment version of the alert dialog contract: it holds the anchor view, callback
 * and tags, and maps show and dismiss requests to the fragment's show() and dismiss().
 */
package com.pridero.android.core

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.AbstractMap
import java.util.HashMap

abstract class AlertDialogFragment<C : AlertDialogInterface.Callback> : DialogFragment(), AlertDialogInterface<C> {

    override var anchorView: View? = null
    override var callback: C? = null
    override fun onDismissDialog() = dismiss()
    override fun onShowDialog(manager: FragmentManager, tag: String) = run { super.show(manager, tag) }

    override val tags: AbstractMap<String, Any?> = HashMap()

    /**
     * Setting this fragment as the show listener lets onShow rebind the positive and negative
     * buttons when the dialog is an AlertDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(this@AlertDialogFragment)
        }
}
