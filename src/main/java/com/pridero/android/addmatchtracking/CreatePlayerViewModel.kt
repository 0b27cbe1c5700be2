/*
 * Looks up a stored player by display name on the IO dispatcher and publishes the result through
 * the LiveData field that shares the method's name, which callers observe before calling the
 * method. The work runs in viewModelScope, so clearing the ViewModel cancels it.
 */
package com.pridero.android.addmatchtracking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pridero.android.lifecycle.IViewModel
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.room.AppDatabase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreatePlayerViewModel @Inject constructor(private val database: AppDatabase) : 
        ViewModel(), IViewModel {

    val findPlayerByName = MutableLiveData<Player>()

    fun findPlayerByName(player: Player) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val playerInDB = database.findPlayerByDisplayName(player.displayName)
                // postValue, not setValue, because this runs off the main thread.
                findPlayerByName.postValue(playerInDB)
            }
        }
    }
    
}
