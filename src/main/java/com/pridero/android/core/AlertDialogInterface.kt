/*
 * Defines a dialog contract for fragment-based dialogs in which the positive and negative buttons
 * are rebound once the dialog shows, so each press goes to the callback and then dismisses the
 * dialog. Implementers supply the storage for tags, anchor view and callback, and the show and
 * dismiss operations that showDialog and onClick call.
 */
package com.pridero.android.core

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import java.util.AbstractMap

interface AlertDialogInterface<C : AlertDialogInterface.Callback> : DialogInterface.OnShowListener,
    DialogInterface.OnClickListener {

    fun addTag(key: String, value: Any?) {
        tags[key] = value
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    fun getTag(key: String): Any? = tags[key]
    fun removeTag(key: String) = tags.remove(key)
    val tags: AbstractMap<String, Any?>

    var anchorView: View?
    var callback: C?

    override fun onClick(dialog: DialogInterface, which: Int) {
        onClick(which)
    }

    override fun onShow(dialog: DialogInterface) {
        try {
            // Replacing the buttons' own listeners stops AlertDialog from dismissing by itself, so
            // dismissal happens only in onClick, after the callback has run.
            if (dialog is AlertDialog) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setOnClickListener { onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    ?.setOnClickListener { onClick(dialog, DialogInterface.BUTTON_NEGATIVE) }
            }
            callback?.onShowListener(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The cast is checked against the erased bound Callback, so a context that does not implement
     * it leaves the callback null.
     */
    fun showDialog(manager: FragmentManager, context: Context) = showDialog(manager, context as? C)

    fun showDialog(manager: FragmentManager, callback: C? = null) {
        // The tag is the runtime class's simple name, so every instance of one dialog class uses
        // the same tag.
        val tag = this::class.java.simpleName
        onShowDialog(manager, tag)
        this.callback = callback
    }

    fun onDismissDialog()
    fun onShowDialog(manager: FragmentManager, tag: String)

    /**
     * Only ever called without data, so onButtonPressed always receives an empty result array.
     */
    private fun onClick(which: Int, vararg data: Any?) {
        callback?.onButtonPressed(which, data)
        onDismissDialog()
    }

    interface Callback {
        fun onShowListener(dialog: DialogInterface) {}
        fun onButtonPressed(whichButton: Int, result: Array<out Any?>)
    }
}
