/*
 * Lifecycle hooks a repository may override; both default to doing nothing.
 */
package com.pridero.android.lifecycle

interface IRepository {
	fun onStarted() {}

	fun onCleared() {}
}
