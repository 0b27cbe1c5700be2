/*
 * Initializes the application once in two stages: preparation (Injector.prepare and
 * Config.loadConfigurations), then setup (loading the database through Injector.provideDatabase).
 * onCreate runs preparation on the calling thread, then starts setup in a main-thread scope that
 * switches to Dispatchers.IO. setupApp is public and calls prepareApp first, so the database load
 * always comes after preparation. Both stages run through execute, which holds a shared lock while
 * it runs a batch inline or on a thread pool.
 */
package com.pridero.android.application

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.multidex.MultiDexApplication
import com.pridero.android.executor.ThreadExecutorService
import com.pridero.android.extension.suspendBlock
import com.pridero.android.injector.Injector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PrideRoApplication : MultiDexApplication() {

    init {
        // Set in the initializer, before onCreate, so the companion's context is non-null once the
        // application object exists.
        context = this
    }

    /**
     * getAndSet(true) lets only the first caller into each stage, even when prepareApp or setupApp
     * is entered from several threads.
     */
    private val appPrepareComplete = AtomicBoolean(false)
    private val appSetupComplete = AtomicBoolean(false)

    private val lock = ReentrantLock()
    private val logger = Scribe.create("PrideRo")

    private fun isDebuggable(): Boolean =
            applicationInfo.flags.and(ApplicationInfo.FLAG_DEBUGGABLE) != 0;

    override fun onCreate() {
        super.onCreate()
        // Runs inline, so the injector and configuration are ready before onCreate returns.
        prepareApp()
        CoroutineScope(Dispatchers.Main).suspendBlock {
            withContext(Dispatchers.IO) {
                // Passing true runs the database load inline on the IO thread and overrides the
                // default, which is based on whether the app is debuggable.
                setupApp(true)
            }
        }
    }

    private fun prepareApp() {
        if (!appPrepareComplete.getAndSet(true)) {
            execute(arrayOf(
                    { Injector.prepare(this@PrideRoApplication) },
                    { Config.loadConfigurations(this@PrideRoApplication) }
            ), true)
        }
    }

    fun setupApp(useSingleThread: Boolean = isDebuggable()) {
        prepareApp()
        if (!appSetupComplete.getAndSet(true)) {
            execute(arrayOf(
                    { Injector.provideDatabase().onLoadDatabase(this@PrideRoApplication) }
            ), useSingleThread)
        }
    }

    private fun execute(executables: Array<() -> Unit>, useSingleThread: Boolean) {
        lock.withLock {
            if(useSingleThread) {
                executables.forEach { it() }
            }
            else {
                // Each task increments the counter when it starts and decrements it when it
                // finishes; the flag records that at least one task has begun.
                val threadCount = AtomicInteger(0)
                val threadStarted = AtomicBoolean(false)
                val executorService = ThreadExecutorService.newFixedThreadPool()

                for (executable in executables) {
                    executorService.execute {
                        threadCount.incrementAndGet()
                        threadStarted.set(true)
                        executable()
                        threadCount.decrementAndGet()
                    }
                }
                // Busy-wait until a task has started and no task is still running
                while (threadCount.get() > 0 || !threadStarted.get());
            }
        }
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        var context: Context? = null
            private set

    }

}
