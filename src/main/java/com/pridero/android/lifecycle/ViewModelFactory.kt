/*
 * A single shared factory that builds view models through Injector. Creation uses double-checked
 * locking, and destroyInstance drops the shared instance so the next call builds a new one.
 */
package com.pridero.android.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridero.android.injector.Injector

class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {

	companion object {

		@Volatile private var INSTANCE: ViewModelFactory? = null

		fun getInstance() : ViewModelFactory {
			var i = INSTANCE
			if (i == null) {
				synchronized(ViewModelFactory::class.java) {
					// Reads the field again under the lock, so that two threads that both saw null
					// do not each build a factory.
					i = INSTANCE
					if (i == null) {
						i = ViewModelFactory()
						INSTANCE = i
					}
				}
			}

			return i!!
		}

		fun destroyInstance() {
			INSTANCE = null
		}
	}

	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return Injector.createViewModel(modelClass)
	}
}
