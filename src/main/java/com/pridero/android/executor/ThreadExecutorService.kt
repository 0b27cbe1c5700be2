/*
 * Holds shared executors: one for the main thread, a single-thread disk executor, and two
 * three-thread pools for network and background work. Each is created lazily on first access,
 * while the factory methods build a new executor per call.
 */
package com.pridero.android.executor

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadExecutorService {

    private const val THREAD_COUNT = 3

    val mainThread: Executor by lazy { MainThreadExecutor() }
    val diskIO: Executor by lazy { Executors.newSingleThreadExecutor() }
    val networkIO: Executor by lazy { Executors.newFixedThreadPool(THREAD_COUNT) }
    val backgroundOps: Executor by lazy { Executors.newFixedThreadPool(THREAD_COUNT) }

    fun newSingleThreadExecutor(): ExecutorService = Executors.newSingleThreadExecutor()

    fun newFixedThreadPool(threadCount: Int = THREAD_COUNT): ExecutorService = Executors.newFixedThreadPool(threadCount)

}
