/*
 * Holds the state of a form for setting up a tracked match: players, tracking modes and scoring
 * rules read from the database, the user's current choices, and one-shot UI events. The shown
 * player list comes from merging the stored players with a text query. start() fills in a default
 * mode and rule. startTracking() then saves a match from the current choices on an IO thread and
 * hands the saved match back through viewModelScope.
 */
package com.pridero.android.addmatchtracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridero.android.extension.observeOnce
import com.pridero.android.lifecycle.IViewModel
import com.pridero.android.lifecycle.MergerLiveData
import com.pridero.android.lifecycle.SingleLiveEvent
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.ScoringRule
import com.pridero.android.persistence.models.TrackingMode
import com.pridero.android.persistence.room.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddMatchTrackingViewModel @Inject constructor(
    private val database: AppDatabase
) : ViewModel(), IViewModel {

    private val actualPlayers by lazy { database.players }

    /**
     * Lazy because playersFilterQuery is declared below it and would still be null during eager
     * construction. The order of the sources matters: the players map reads index 0 as the player
     * list and index 1 as the query, so swapping these calls would break both casts.
     */
    private val playerAndQueryMerger by lazy {
        MergerLiveData().also {
            it.addSource(actualPlayers)
            it.addSource(playersFilterQuery)
        }
    }

    val playersFilterQuery = MutableLiveData("")
    val trackingModes = database.trackingModes
    val scoringRules = database.scoringRules

    /**
     * Counts the unfiltered players, so it does not change with the filter query.
     */
    val actualPlayersCount: LiveData<Int> by lazy { Transformations.map(actualPlayers) { it.size } }

    // Players whose first or last name contains the trimmed filter query
    val players: LiveData<List<Player>> by lazy {
        // The query and both names are lowercased before matching. For example, " Ann " becomes
        // "ann" and matches "Joanne". A null or blank query returns every player.
        Transformations.map(playerAndQueryMerger) {
            // If the first merged value is not a list yet, an empty list is used instead of
            // failing.
            @Suppress("UNCHECKED_CAST")
            val actualPlayers = (it[0] as? List<Player>) ?: emptyList()
            val filterQuery = it[1] as? String
            if (filterQuery == null) {
                actualPlayers
            } else {
                filterQuery.trim().lowercase().let {
                    if (it.isBlank()) {
                        actualPlayers
                    } else {
                        actualPlayers.filter { player ->
                            player.firstName.lowercase().contains(it) || player.lastName.lowercase()
                                .contains(it)
                        }
                    }
                }
            }
        }
    }
    val selectedTrackingMode = MutableLiveData<TrackingMode?>()
    val selectedScoringRule = MutableLiveData<ScoringRule?>()
    val selectedTrackedPlayer = MutableLiveData<Player?>()
    val selectedOpponentPlayer = MutableLiveData<Player?>()
    val selectedInitialScores = MutableLiveData<List<SetScore>?>()
    val selectedMatchDetails = MutableLiveData<String?>()
    val selectedIsTrackedPlayerFirstServer = MutableLiveData<Boolean?>()

    val selectTrackingModeEvent = SingleLiveEvent<Void>()
    val selectScoringRuleEvent = SingleLiveEvent<Void>()
    val selectTrackedPlayerEvent = SingleLiveEvent<Void>()
    val selectOpponentPlayerEvent = SingleLiveEvent<Void>()
    val selectCreatePlayerEvent = SingleLiveEvent<String?>()
    val selectInitialScoreEvent = SingleLiveEvent<Void>()
    val startMatchTrackingEvent = SingleLiveEvent<Void>()

    override fun start() {
        super.start()

        trackingModes.observeOnce(Observer {
            // Only fills an empty choice, so a mode the user already picked survives a later
            // start().
            if (selectedTrackingMode.value == null) {
                // An empty list from the database leaves the choice null.
                selectedTrackingMode.value = it?.firstOrNull()
            }
        })
        scoringRules.observeOnce(Observer {
            if (selectedScoringRule.value == null) {
                selectedScoringRule.value = it?.firstOrNull()
            }
        })
    }

    fun createPlayer(player: Player) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The save runs off the main thread, and nothing reports when it finishes or
                // whether it failed.
                database.savePlayer(player)
            }
        }
    }

    /**
     * Requires scoring rule, tracking mode and both players to be selected; any of them null
     * throws. The callback gets the saved match on the main thread.
     */
    fun startTracking(callback: (MatchTracking) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Missing details become an empty string. A missing first-server choice means the
                // tracked player serves first, and missing initial scores become an empty list. A
                // null saved match skips the callback entirely.
                database.saveMatch(
                    selectedMatchDetails.value ?: "",
                    selectedScoringRule.value!!,
                    selectedTrackingMode.value!!,
                    selectedTrackedPlayer.value!!,
                    selectedOpponentPlayer.value!!,
                    selectedIsTrackedPlayerFirstServer.value ?: true,
                    selectedInitialScores.value ?: emptyList()
                ) { match -> match?.let { viewModelScope.launch { callback(it) } } }
            }
        }
    }
}
