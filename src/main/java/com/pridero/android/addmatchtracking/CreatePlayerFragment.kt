/*
 * Form for entering a new player's first and last name, with a done action that first checks for
 * an existing player of the same name. The done item stays enabled only while both trimmed names
 * are non-empty. Pressing it asks `CreatePlayerViewModel` to look up the name. Its
 * `findPlayerByName` result then either hands the new player and key to the hosting context's
 * `Callback`, or shows a duplicate warning and leaves the form open.
 */
package com.pridero.android.addmatchtracking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.extension.obtainViewModel
import com.pridero.android.persistence.models.Player
import kotlinx.android.synthetic.main.fragment_create_player.*

class CreatePlayerFragment : InjectableFragment() {

    companion object {
        private const val ARG_KEY = "KEY"

        fun newInstance(key: String) : CreatePlayerFragment = CreatePlayerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_KEY, key)
            }
        }
    }

    override val name: String
        get() = "CreatePlayerFragment"

    override val titleResId: Int?
        get() = R.string.title_create_player

    override val viewResourceId: Int
        get() = R.layout.fragment_create_player

    // The hosting context must implement this; the fragment reaches it by casting `context`.
    interface Callback {
        fun onCreatePlayer(key: String, player: Player)

        fun onSelectExistingPlayer(key: String, player: Player)
    }

    private val viewModel: CreatePlayerViewModel by lazy {
        obtainViewModel(this, CreatePlayerViewModel::class.java)
    }

    private val key: String by lazy {
        arguments?.getString(ARG_KEY) ?: ""
    }

    // If the host does not implement `Callback`, the cast throws on first use, which is when the
    // lookup first returns no match.
    private val callback: Callback by lazy {
        context as Callback
    }

    // Stays null until the menu is created, so text changes made before then do not touch it.
    private var doneButton: MenuItem? = null

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            doneButton?.let {
                // For example, "Ann" and "   " leave it disabled because the last name trims to
                // empty.
                it.isEnabled = first_name.text.toString().trim().isNotEmpty() &&
                        last_name.text.toString().trim().isNotEmpty()
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }
    }

    // Read from the fields each time it is called, so the player sent to the callback reflects the
    // text at the moment the result arrives.
    private fun getPlayer() = Player(first_name.text.toString().trim(), last_name.text.toString().trim())

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
        // Relies on the done item being the first entry of `menu_done`.
        doneButton = menu.getItem(0)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.done -> {
            // Nothing is created here; the outcome arrives asynchronously through the observer
            // below.
            viewModel.findPlayerByName(getPlayer())
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewInflated(root: View) {
        setHasOptionsMenu(true)

        super.onViewInflated(root)

        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        first_name.addTextChangedListener(textWatcher)
        last_name.addTextChangedListener(textWatcher)
    }

    private fun setupObservers() {
        viewModel.findPlayerByName.observe(this, Observer {
            // A null result means no player with that name exists, so creation goes ahead; any
            // match opens the duplicate dialog.
            if (it == null) {
                callback.onCreatePlayer(key, getPlayer())
            } else context?.let { safeContext ->
                AlertDialog.Builder(safeContext).apply {
                    setTitle(R.string.dialog_duplicate_player_title)
                    setMessage(R.string.dialog_duplicate_player_message)
                    // A null listener means the button only closes the dialog, leaving the entered
                    // names for the user to edit.
                    setPositiveButton(R.string.dialog_duplicate_player_positive_button, null)
                    show()
                }
            }
        })
    }
}
