package com.pridero.android.splash

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridero.android.application.PrideRoApplication
import com.pridero.android.extension.suspendBlock
import com.pridero.android.lifecycle.IViewModel
import com.pridero.android.lifecycle.SingleLiveEvent
import com.pridero.android.persistence.room.AppDatabase
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor(
    val database: AppDatabase
) : ViewModel(), IViewModel {
    /**
     * Count of chores still running; the landing event fires when it drops to zero.
     */
    private val choresRemaining = AtomicInteger(0)

    val landingScreenViewEvent = SingleLiveEvent<Void>()

    private val choresObservable = MutableLiveData<Int>()
    private val choresObserver = Observer<Int> {
        // Fire the landing event once no chores remain; a missing value counts as pending
        if ((it ?: 1) <= 0)
            landingScreenViewEvent.call()
    }

    init {
        setupObservers()
    }

    private fun setupObservers() {
        // observeForever has no lifecycle owner, so onCleared must remove this observer.
        choresObservable.observeForever(choresObserver)
    }

    override fun onCleared() {
        super.onCleared()
        choresObservable.removeObserver(choresObserver)
    }

    override fun start() {
        throw RuntimeException("Method not supported")
    }

    fun start(application: PrideRoApplication) {
        super.start()

        startChores(application)

    }

    private fun startChores(application: PrideRoApplication) {
        // Each chore is counted before it is launched. With two chores the count goes 0, 1, 2, and
        // only the finish that brings it back to 0 posts, which fires the event.
        choresRemaining.incrementAndGet()
        suspendBlock(CoroutineScope(Dispatchers.Default)) {
            // Keeps the splash up for at least 500 ms even if setup finishes first.
            Thread.sleep(500)
            if (choresRemaining.decrementAndGet() == 0) choresObservable.postValue(0)
        }

        choresRemaining.incrementAndGet()
        suspendBlock(CoroutineScope(Dispatchers.IO)) {
            application.setupApp(true)
            if (choresRemaining.decrementAndGet() == 0) choresObservable.postValue(0)
        }
    }

    /**
     * Wipes the tracking data
     */
    fun clearTrackingData(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (database.clearTrackingData()) {
                    database.onLoadDatabase(context) // Attempt to add the default values
                }
            }
        }
    }
}
