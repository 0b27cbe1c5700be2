/*
 * Posts each command to a Handler on the main Looper, so it runs later on the main thread, even
 * when execute is called there.
 */
package com.pridero.android.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Runs each command on the main thread, after what is already queued there
 */
class MainThreadExecutor : Executor {

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
