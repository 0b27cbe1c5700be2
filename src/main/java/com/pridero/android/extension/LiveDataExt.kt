/*
 * Observes a LiveData for one value only: a wrapper observer detaches itself before it forwards
 * the first value.
 */
package com.pridero.android.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes until the first value arrives, then removes the observer. Without an owner it observes
 * forever until then.
 */
fun <T> LiveData<T>.observeOnce(observer: Observer<in T>, owner: LifecycleOwner? = null) {
    val once = object : Observer<T> {
        override fun onChanged(value: T) {
            // Because the wrapper is removed first, a value set from inside the observer cannot
            // reach it again.
            removeObserver(this)
            observer.onChanged(value)
        }
    }
    // With an owner, nothing arrives until the owner is at least started, and the wrapper is
    // dropped when the owner is destroyed.
    if (owner == null) observeForever(once) else observe(owner, once)
}

@JvmName("observeOnceOf")
fun <T> observeOnce(liveData: LiveData<T>, observer: Observer<in T>, owner: LifecycleOwner? = null) =
        liveData.observeOnce(observer, owner)
