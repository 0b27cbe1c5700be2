/*
 * Presents a bottom sheet for writing a note. The text field is seeded from the Callback's note,
 * and a row of tappable keyword chips is built beneath it. The add button stores the trimmed text
 * back into Callback.note before dismissing. Every chip shares one click listener that appends its
 * word to the field. setupViews and setupObservers run from onViewCreated, after the cached view
 * exists, because both look up views through requireView.
 */
package com.pridero.android.support

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.LiveData

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.pridero.android.R
import com.pridero.android.core.AlertBottomSheetDialogFragment
import com.pridero.android.core.AlertDialogInterface
import com.pridero.android.persistence.models.NoteKeyword

class AddNoteDialogFragment : AlertBottomSheetDialogFragment<AddNoteDialogFragment.Callback>() {

    private var contentView: View? = null

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)
        (dialog as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        requireView().findViewById<ScrollView>(R.id.note_keywords_container).apply {
            // Lets the keyword list take part in nested scrolling with the expanded sheet that
            // hosts it.
            isNestedScrollingEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated once per instance, and later calls return the same tree, which is why the
        // keyword row is cleared before it is rebuilt.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.dialog_add_note, container, false)
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {

        requireView().findViewById<TextInputEditText>(R.id.note).setText(callback?.note?.trim())

        requireView().findViewById<MaterialButton>(R.id.button_add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                callback?.apply {
                    requireView().findViewById<TextInputEditText>(R.id.note).text.toString().let {
                        note = it.trim()
                    }
                }
                // Dismisses whether or not a callback was present to receive the note.
                dismiss()
            }
        })

        requireView().findViewById<ImageButton>(R.id.icon_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Closing by the icon leaves Callback.note unchanged.
                dismiss()
            }
        })
    }

    private fun setupObservers() {

            // Keywords come from resources, not from keywords; nothing is built when the
            // context is gone.
            context?.resources?.getStringArray(R.array.note_keywords)?.let { noteKeywords ->

                requireView().findViewById<FlexboxLayout>(R.id.note_keywords)
                    .removeAllViews()

                // Each chip is inflated without attaching so it gets the flexbox's layout params,
                // then added explicitly; an empty string array adds no chips.
                LayoutInflater.from(context)?.run {

                    for (noteKeyword:String in noteKeywords) {

                        inflate(R.layout.layout_item_note_keyword,
                            requireView().findViewById<FlexboxLayout>(R.id.note_keywords),
                            false).apply {
                                findViewById<TextView>(R.id.note_keyword).text = noteKeyword
                                setOnClickListener(keywordClickListener)
                            }.also { keyword ->
                                requireView().findViewById<FlexboxLayout>(R.id.note_keywords)
                                    .addView(keyword)
                            }
                    }
                }
            }
    }

    // Appends the tapped keyword to the note and moves the cursor to the end
    private val keywordClickListener = object : View.OnClickListener {
        // The cast requires the tapped chip root to be a TextView. Both texts are trimmed and
        // joined with single spaces plus a trailing one. For example, note "  Good pass" and chip
        // "Tempo" give "Good pass Tempo ", and the cursor lands at 16. An empty note gives " Tempo
        // ".
        override fun onClick(view: View) {
            (view as TextView).text.toString().let {
                requireView().findViewById<TextInputEditText>(R.id.note).text.toString().let { note ->
                    "${note.trim()} ${it.trim()} ".also { note ->
                        requireView().findViewById<TextInputEditText>(R.id.note).setText(note)
                        requireView().findViewById<TextInputEditText>(R.id.note).setSelection(
                            requireView().findViewById<TextInputEditText>(R.id.note).text.toString().length
                        )
                    }
                }
            }
        }
    }

    interface Callback: AlertDialogInterface.Callback {

        val keywords: LiveData<List<NoteKeyword>>

        var note: String

        /**
         * Empty default; the written note is delivered through the note property.
         */
        override fun onButtonPressed(whichButton: Int, result: Array<out Any?>) {}
    }

    companion object {

        fun newInstance(): AddNoteDialogFragment {

            return AddNoteDialogFragment()
        }
    }
}
