/*
 * Passes only the first value from the source to onChangeReceived and stops observing the source
 * at that point. The flag is never reset, so each instance delivers at most once.
 */
package com.pridero.android.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

abstract class SingleEventObserver<T>(private val source: LiveData<T>) : Observer<T> {

	private val pending = AtomicBoolean(false)

	override fun onChanged(t: T) {
		// The atomic swap lets only the first call through, even if another change arrives before
		// the removal takes effect.
		if (pending.compareAndSet(false, true)) {
			removeObserver()
			onChangeReceived(t)
		}
	}

	private fun removeObserver() {
		source.removeObserver(this)
	}

	abstract fun onChangeReceived(data: T?)
}
