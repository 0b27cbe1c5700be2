package com.pridero.android.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData with several sources, that returns collection of the latest non-null values;
 * when combineAll is set, a result is emitted only once every source has a value
 */
class MergerLiveData : MediatorLiveData<List<Any>>() {

	private val sources: MutableList<LiveData<*>> = mutableListOf()
	/**
	 * Holds the latest value per source; entries are never cleared, even when a source is removed.
	 */
	private val streams: HashMap<LiveData<*>, Any> = hashMapOf()

	private var combineAll: Boolean = true

	fun addSource(source: LiveData<*>) {
		sources.add(source)

		// A null emission is stored as a null value and then dropped by mapNotNull, so it holds
		// back a combined result.
		super.addSource(source) { value ->
			streams[source] = value
			val combined = sources.mapNotNull { streams[it] }
			// With three sources, nothing is emitted until all three have a non-null value.
			if (!combineAll || combined.size >= sources.size) {
				super.setValue(combined)
			}
		}
	}

	/**
	 * Sources are added only through the single-argument overload, so each one is tracked in
	 * sources.
	 */
	override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) = throw UnsupportedOperationException()

	override fun <S : Any?> removeSource(toRemove: LiveData<S>) {
		super.removeSource(toRemove)
		sources.remove(toRemove)
	}
}
