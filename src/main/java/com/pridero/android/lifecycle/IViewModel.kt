/*
 * Start hook a view model may override; it does nothing by default.
 */
package com.pridero.android.lifecycle

interface IViewModel {
	fun start() {}
}
