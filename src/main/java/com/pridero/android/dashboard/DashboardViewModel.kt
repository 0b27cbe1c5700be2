/*
 * Holds the dashboard's navigation events and clears stored tracking data. The dashboard activity
 * observes each payload-free event and shows a fragment or starts tracking a new match.
 */
package com.pridero.android.dashboard

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridero.android.lifecycle.IViewModel
import com.pridero.android.lifecycle.SingleLiveEvent
import com.pridero.android.persistence.room.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardViewModel @Inject constructor(private val database: AppDatabase) : ViewModel(), IViewModel {
    override fun start() {
        super.start()
    }

    /**
     * Void? means the events carry no value; observers react only to their firing.
     */
    val settingsEvent = SingleLiveEvent<Void?>()
    val trackingSettingsEvent = SingleLiveEvent<Void?>()
    val showAllFinishedMatchEvent = SingleLiveEvent<Void?>()
    val trackNewMatchEvent = SingleLiveEvent<Void?>()

    fun clearTrackingData(context: Context) {
        // Runs both database calls in order off the main thread, in a coroutine tied to this view
        // model's lifetime.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                database.clearTrackingData()
                database.onLoadDatabase(context)
            }
        }
    }
}
