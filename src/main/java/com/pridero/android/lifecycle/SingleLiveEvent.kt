/*
 * Keeps a LiveData value from being delivered again. Every set or post raises a pending flag, and
 * each wrapped observer delivers only after clearing that flag. So only one observer receives each
 * value, and observers that resubscribe later get nothing until a new value is set.
 */
package com.pridero.android.lifecycle

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.pridero.android.extension.suspendBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
	private val pending = AtomicBoolean(false)

	@MainThread
	override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
		super.observe(owner, Observer {
			// When several observers are registered, the first to clear the flag gets the value
			// and the rest skip it.
			if (pending.compareAndSet(true, false)) {
				observer.onChanged(it)
			}
		})
	}

	@MainThread
	override fun setValue(t: T?) {
		pending.set(true)
		super.setValue(t)
	}

	override fun postValue(value: T?) {
		pending.set(true)
		super.postValue(value)
	}

	fun emit(data: T? = null) {
		// setValue must run on the main thread, so calls from any other thread are sent to
		// Dispatchers.Main.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			value = data
		} else {
			CoroutineScope(Dispatchers.Main).suspendBlock {
				value = data
			}
		}
	}

	fun call(data: T? = null) {
		value = data
	}

	fun post(data: T? = null) {
		postValue(data)
	}
}
