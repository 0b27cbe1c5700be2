/*
 * Launches without waiting. The returned Job is dropped, so the block can only be cancelled
 * through its scope.
 */
package com.pridero.android.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the suspending block in the scope, without waiting for it
 */
fun CoroutineScope.suspendBlock(block: suspend CoroutineScope.() -> Unit) {
    launch(block = block)
}

@JvmName("suspendBlockIn")
fun suspendBlock(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.suspendBlock(block)
