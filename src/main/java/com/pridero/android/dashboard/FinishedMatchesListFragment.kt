/*
 * Shows the user's finished matches in a list with a text search and a multi-select mode for
 * deleting them. The view model's players and tracking modes fill two lookup maps, which are
 * handed to the adapter and also used by the search. Each new finished-matches list goes through
 * filterMatches, which rebuilds the adapter's rows from the current query. Selection is kept in
 * selectedItemsUUID, which the adapter also holds. A long press starts the action mode, later taps
 * toggle rows, and ending the action mode clears the selection and turns selection off.
 */
package com.pridero.android.dashboard

import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.pridero.android.R
import com.pridero.android.application.Router
import com.pridero.android.core.InjectableFragment
import com.pridero.android.core.RecyclerViewAdapter
import com.pridero.android.decorator.LineDecoration
import com.pridero.android.extension.obtainViewModel
import com.pridero.android.persistence.models.Match
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.TrackingMode
import kotlinx.android.synthetic.main.fragment_finished_matches_list.*
import javax.inject.Inject

class FinishedMatchesListFragment : InjectableFragment() {

    companion object {
        fun newInstance(): FinishedMatchesListFragment {
            return FinishedMatchesListFragment()
        }
    }

    override val name: String = "FinishedMatchesListFragment"
    override val viewResourceId: Int = R.layout.fragment_finished_matches_list

    @set:Inject
    lateinit var router: Router

    /**
     * Uuids of the selected matches. The same list object is passed to the adapter, so it is only
     * ever changed in place.
     */
    val selectedItemsUUID: MutableList<String> = mutableListOf()
    /**
     * Keyed by player uuid and rebuilt on every players emission; filterMatches reads it to search
     * by player names.
     */
    private val playersMap: HashMap<String, Player> = HashMap()
    /**
     * Keyed by tracking mode uuid and rebuilt on every emission; the search uses it to match
     * tracking mode titles.
     */
    private val trackingModesMap: HashMap<String, TrackingMode> = HashMap()
    /**
     * Non-null only while the contextual bar is shown; onDestroyActionMode sets it back to null.
     */
    var actionMode: ActionMode? = null

    private val viewModel: TrackingSummaryViewModel by lazy {
        obtainViewModel(TrackingSummaryViewModel::class.java)
    }

    /**
     * Built on first access and throws if the fragment has no context at that moment, so it must
     * first be touched after attach, as setupViews does from onViewInflated.
     */
    private val finishedMatchesAdapter: FinishedMatchesListAdapter by lazy {
        context?.let { FinishedMatchesListAdapter(it, playersMap, trackingModesMap, selectedItemsUUID) }
            ?: throw RuntimeException("Adapter can only be accessed when attached")
    }

    override fun onViewInflated(root: View) {
        setHasOptionsMenu(true)

        super.onViewInflated(root)
        // Views and listeners are set up before the observers, so the adapter is already attached
        // to the list when data arrives.
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        val lineDecoration = resources.getDimensionPixelSize(R.dimen.stroke_feather)

        finished_matches_list.adapter = finishedMatchesAdapter
        finished_matches_list.addItemDecoration(
            LineDecoration(
                finished_matches_list,
                width = lineDecoration,
                height = lineDecoration,
                color = ContextCompat.getColor(context!!, R.color.dividerColor)
            )
        )

        // Toggles one match in the selection. For example, with [a] selected, tapping b gives [a,
        // b] and the title "2"; deselecting both leaves the list empty, so selection is disabled
        // and the action mode is finished.
        val onMatchSelectionClickListener = object : RecyclerViewAdapter.OnItemClickListener<Match> {
            override fun onItemClick(adapter: RecyclerViewAdapter<Match, *>, position: Int, itemData: Match) {
                if (!selectedItemsUUID.contains(itemData.uuid)) {
                    selectedItemsUUID.add(itemData.uuid)
                } else {
                    selectedItemsUUID.remove(itemData.uuid)
                }
                finishedMatchesAdapter.isSelectionEnabled = selectedItemsUUID.isNotEmpty()

                when {
                    finishedMatchesAdapter.isSelectionEnabled -> {
                        actionMode?.title = selectedItemsUUID.size.toString()
                    }
                    else -> {
                        actionMode?.finish()
                    }
                }
            }
        }

        finishedMatchesAdapter.setOnSelectionIconClickListener(onMatchSelectionClickListener)

        finishedMatchesAdapter.setOnItemClickListener(object : RecyclerViewAdapter.OnItemClickListener<Match> {
            override fun onItemClick(adapter: RecyclerViewAdapter<Match, *>, position: Int, itemData: Match) {
                // While selection is on, a tap toggles the row instead of opening the match.
                when {
                    finishedMatchesAdapter.isSelectionEnabled -> {
                        onMatchSelectionClickListener.onItemClick(adapter, position, itemData)
                    }
                    else -> {
                        context?.let {
                            router.trackMatch(
                                it,
                                itemData
                            )
                        }
                    }
                }
            }
        })

        finishedMatchesAdapter.setOnItemLongClickListener(object : RecyclerViewAdapter.OnItemLongClickListener<Match> {
            override fun onItemLongClick(
                adapter: RecyclerViewAdapter<Match, *>,
                position: Int,
                itemData: Match
            ): Boolean {

                // Only the first long press starts the action mode. If the activity is not an
                // AppCompatActivity, actionMode stays null and the row is still selected, but no
                // title or menu is shown.
                if (!finishedMatchesAdapter.isSelectionEnabled) {
                    actionMode =
                        (activity as? AppCompatActivity)?.startSupportActionMode(actionModeCallback)

                    onMatchSelectionClickListener.onItemClick(adapter, position, itemData)
                }
                // Consumed, so lifting the finger does not also click (and unselect) the row.
                return true
            }
        })

        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Re-filters after every edit, using the latest finished matches held by the view
                // model.
                filterMatches()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun setupObservers() {
        // Clearing before putAll drops players that are no longer emitted, so they stop matching
        // searches and rows are redrawn.
        viewModel.players.observe(this, Observer { players ->
            playersMap.clear()
            playersMap.putAll(players.associateBy { it.uuid })

            finishedMatchesAdapter.notifyDataSetChanged()
        })

        viewModel.trackingModes.observe(this, Observer { trackingModes ->
            trackingModesMap.clear()
            trackingModesMap.putAll(trackingModes.associateBy { it.uuid })

            finishedMatchesAdapter.notifyDataSetChanged()
        })

        // The search box is shown only for 10 or more matches (9 hides it), but the current query
        // is still applied to the new list.
        viewModel.finishedMatches.observe(this, Observer {
            filterMatches(it)

            search_input_layout.visibility = when {
                it.size >= 10 -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
        })
    }

    /**
     * Defaults to the current LiveData value; a null value yields an empty list and the empty
     * state.
     */
    private fun filterMatches(matches: List<Match>? = viewModel.finishedMatches.value) {
        // Trimmed and lowercased, so " Ann " becomes "ann" and matches a first name "Joanna"; a
        // blank query keeps every match.
        val query = search.text.toString().trim().lowercase()

        val filteredMatches = matches?.let {
            if (query.isBlank()) {
                it
            } else {
                // A match is kept when its details, tracking mode title or either player's name contains the query
                it.filter {
                    with(it) {
                        details.lowercase().contains(query) ||
                                (trackingModesMap[trackingModeUuid]?.title?.lowercase()?.contains(
                                    query
                                ) ?: false) ||
                                (playersMap[opponentPlayerUuid]?.firstName?.lowercase()?.contains(query) ?: false) ||
                                (playersMap[opponentPlayerUuid]?.lastName?.lowercase()?.contains(query) ?: false) ||
                                (playersMap[this.trackedPlayerUuid]?.firstName?.lowercase()?.contains(
                                    query
                                ) ?: false) ||
                                (playersMap[this.trackedPlayerUuid]?.lastName?.lowercase()?.contains(query) ?: false)
                    }
                }
            }
        } ?: listOf<Match>()

        // Rows are replaced as a whole, then redrawn.
        finishedMatchesAdapter.clear()
        finishedMatchesAdapter.addAll(filteredMatches)

        finishedMatchesAdapter.notifyDataSetChanged()

        when {
            // The empty state is shown for any empty result, whether the search matched nothing or
            // there are no finished matches at all.
            filteredMatches.isEmpty() -> {
                finished_matches_list.visibility = View.GONE
                empty_search_match_state_content.visibility = View.VISIBLE
            }
            else -> {
                empty_search_match_state_content.visibility = View.GONE
                finished_matches_list.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Drives the contextual bar: its menu offers delete and select all, and closing it resets all
     * selection state.
     */
    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val inflater: MenuInflater = mode.menuInflater
            inflater.inflate(R.menu.context_menu_list_selection, menu)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.delete -> {
                    // Returns false, leaving the click unhandled, when the fragment is not
                    // attached to an activity.
                    activity?.let {
                        val builder = AlertDialog.Builder(it)
                        builder.setTitle(R.string.dialog_delete_matches_title)
                        builder.setMessage(
                            resources.getQuantityString(
                                R.plurals.dialog_delete_matches_message,
                                selectedItemsUUID.size,
                                selectedItemsUUID.size
                            )
                        )
                        // Matches are deleted only on confirmation. Finishing the mode then clears
                        // the selection. Cancelling leaves the selection and the bar as they were.
                        builder.setPositiveButton(R.string.dialog_delete_matches_positive_button,
                            { _, _ ->
                                selectedItemsUUID.forEach {
                                    viewModel.deleteMatch(it)
                                }
                                mode.finish()
                            })
                        builder.setNegativeButton(
                            R.string.dialog_delete_matches_negative_button,
                            null
                        )

                        builder.show()
                        true
                    } ?: false
                }
                R.id.select_all -> {
                    // Selects only the rows the adapter holds now, which are the filtered ones. If
                    // a search hides 3 of 12 matches, 9 are selected.
                    selectedItemsUUID.clear()
                    val matchesUUID = finishedMatchesAdapter.data.map { it.uuid }
                    selectedItemsUUID.addAll(matchesUUID)
                    finishedMatchesAdapter.notifyDataSetChanged()
                    actionMode?.title = selectedItemsUUID.size.toString()
                    true
                }
                else -> false
            }
        }

        // Runs however the mode ends: back, delete, or deselecting the last row. It returns the
        // list to normal tapping.
        override fun onDestroyActionMode(mode: ActionMode) {
            selectedItemsUUID.clear()
            finishedMatchesAdapter.isSelectionEnabled = false
            actionMode = null
        }

        // Returning false tells the framework the menu was not changed.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
    }
}
