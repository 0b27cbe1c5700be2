/*
 * Lets the user pick a player for the slot identified by `key`, or start creating a new one. A
 * child `ChoicesListFragment` built with the same key shows the choices. The search box and the
 * players list both go through the shared `AddMatchTrackingViewModel`: typed text becomes
 * `playersFilterQuery`, and the resulting `players` list decides which of three states is visible.
 * The toolbar add item and the create-player button both end in `selectCreatePlayerEvent`, which
 * carries the key so whoever observes the event knows which slot the new player is for.
 */
package com.pridero.android.addmatchtracking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.extension.obtainSharedViewModel
import com.pridero.android.extension.replaceFragment
import com.pridero.android.support.ChoicesListFragment
import kotlinx.android.synthetic.main.fragment_choose_match_player.*

class ChooseMatchPlayerFragment : InjectableFragment() {

    // Arguments are the only way the key and title reach the fragment, so instances should come
    // from `newInstance` rather than the bare constructor.
    companion object {
        private const val ARG_KEY = "KEY"
        private const val ARG_TITLE_RES_ID = "TITLE_RES_ID"

        fun newInstance(key: String, titleResId: Int): ChooseMatchPlayerFragment = ChooseMatchPlayerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_KEY, key)
                putInt(ARG_TITLE_RES_ID, titleResId)
            }
        }
    }

    override val name: String
        get() = "ChooseMatchPlayerFragment"

    override val viewResourceId: Int
        get() = R.layout.fragment_choose_match_player

    // If the arguments lack the title entry, `getInt` yields 0; it yields null only when there are
    // no arguments at all.
    override val titleResId: Int?
        get() = arguments?.getInt(ARG_TITLE_RES_ID)

    // Read once on first use and then cached; passed both to the child list and to the
    // create-player event.
    private val key: String by lazy {
        arguments?.getString(ARG_KEY) ?: ""
    }

    // Obtained through the shared helper so the query written here and the `players` list observed
    // here live in the same instance other screens of the flow can use.
    private val viewModel: AddMatchTrackingViewModel by lazy {
        obtainSharedViewModel(this, AddMatchTrackingViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // The add item forwards to the button, so both entry points run the same listener, and the
    // Boolean from `performClick` is returned as the handled flag.
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId){
        R.id.add -> {
            button_create_player.performClick()
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewInflated(root: View) {
        // Without this the fragment's `onCreateOptionsMenu` is not called and the add item never
        // appears.
        setHasOptionsMenu(true)

        super.onViewInflated(root)

        setupViews()
        setupObservers()
        setupListeners()
    }

    private fun setupViews() {
        replaceFragment(childFragmentManager, R.id.container, ChoicesListFragment.newInstance(key, resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)), IntArray(4) { 0 }, tag = null)

        search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The query is normalised before it reaches the view model, so typing "  Ann "
                // stores "ann".
                viewModel.playersFilterQuery.value = search.text.toString().trim().lowercase()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    private fun setupObservers() {
        // Null is treated like an empty list. An empty result shows the empty-search message when
        // text has been typed, and the no-players message otherwise.
        viewModel.players.observe(this, Observer {
            if (it == null || it.isEmpty()) {
                player_state_group.visibility = View.GONE

                if (search.text.isNullOrBlank()) {
                    empty_search_player_state_content.visibility = View.GONE
                    empty_player_state_group.visibility = View.VISIBLE
                } else {
                    empty_player_state_group.visibility = View.GONE
                    empty_search_player_state_content.visibility = View.VISIBLE
                }
            } else {
                empty_search_player_state_content.visibility = View.GONE
                empty_player_state_group.visibility = View.GONE
                player_state_group.visibility = View.VISIBLE
            }
        })

        // The search field is only shown once there are at least 10 players
        viewModel.actualPlayersCount.observe(this, Observer {
            // With 9 players the field stays hidden; the 10th makes it visible.
            search_input_layout.visibility = if (it >= 10) View.VISIBLE else View.GONE
        })
    }

    private fun setupListeners() {
        button_create_player.setOnClickListener {
            // The key tells the receiver of the event which slot the player will fill.
            viewModel.selectCreatePlayerEvent.call(key)
        }
    }
}
