/*
 * Supplies a dashboard with LiveData lists of tracking modes, scoring rules, players and matches,
 * and runs match deletion, lookup and finishing on the IO dispatcher within viewModelScope. Each
 * list is read from the database once, on first access, and allMatches feeds both match lists into
 * one MergerLiveData. finishMatch loads a match's tracking, computes its elapsed duration and
 * stores it as FINISHED.
 */
package com.pridero.android.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pridero.android.lifecycle.IViewModel
import com.pridero.android.lifecycle.MergerLiveData
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.models.Match
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.ScoringRule
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingMode
import com.pridero.android.persistence.room.AppDatabase
import com.pridero.android.util.DateTimeUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackingSummaryViewModel
@Inject
constructor(private val database: AppDatabase) : ViewModel(), IViewModel {

    // The lazy delegate reads the database property only once per ViewModel, so observers share
    // one LiveData instance.
    val trackingModes: LiveData<List<TrackingMode>> by lazy {
        database.trackingModes
    }

    val scoringRules: LiveData<List<ScoringRule>> by lazy {
        database.scoringRules
    }

    val players: LiveData<List<Player>> by lazy {
        database.players
    }

    val ongoingMatches: LiveData<List<Match>> by lazy {
        database.ongoingMatches
    }

    val finishedMatches: LiveData<List<Match>> by lazy {
        database.completedMatches
    }

    // Building allMatches touches ongoingMatches and finishedMatches, so their lazy values are
    // created here if nothing read them earlier.
    val allMatches: MergerLiveData by lazy {
        MergerLiveData()
            .also {
                it.addSource(ongoingMatches)
                it.addSource(finishedMatches)
            }
    }

    override fun start() {
        super.start()
    }

    // The launch is tied to viewModelScope, so work not yet finished is cancelled when the
    // ViewModel is cleared.
    fun deleteMatch(uuid: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                database.deleteMatch(uuid = uuid)
            }
        }
    }

    fun getMatchTracking(uuid: String, callback: (MatchTracking?) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The callback runs on an IO thread, not the main thread, and receives null when
                // no tracking exists for the uuid.
                callback.invoke(database.getMatchTracking(uuid = uuid))
            }
        }
    }

    fun finishMatch(uuid: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                val matchTracking = database.getMatchTracking(uuid = uuid)

                // A null lookup skips the update.
                matchTracking?.apply {
                    // The duration is in minutes since data.startedAt.
                    val duration = DateTimeUtils.minutesSince(startTimeInMillis = this.data.startedAt)

                    database.updateMatch(
                        match = matchTracking,
                        state = State.FINISHED,
                        duration = duration,
                        callback = {
                        }
                    )
                }
            }
        }
    }
}
