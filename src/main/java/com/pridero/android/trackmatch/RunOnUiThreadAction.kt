/*
 * Adapts a plain block to a suspend action; the scope argument is ignored.
 */
package com.pridero.android.trackmatch

import kotlinx.coroutines.CoroutineScope

internal class RunOnUiThreadAction(
    private val block: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
