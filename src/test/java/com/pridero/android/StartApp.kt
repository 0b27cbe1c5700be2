/*
 * Drives the app from its launcher intent through each activity it opens. start() builds one
 * activity at a time, waitForNextActivity() advances the main looper until that activity fires
 * another intent, and screenshot() saves the drawn window. main() runs the class through JUnit and
 * turns the result into an exit code.
 */
package com.pridero.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The app's start, not a test: Robolectric creates the Application from the manifest, then this starts the
 * launcher activity and follows each activity it starts until none follows, printing each one reached and
 * writing a PNG of each screen to target/screens/. Run it with `mvn -B -q test-compile exec:exec@start`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // Null when the manifest declares no launcher activity, and then the loop never runs.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null) {
            // The intent must name an explicit component or !! throws; asSubclass throws
            // ClassCastException for a non-Activity class.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            println("Reached: ${activity.javaClass.name}")
            intent = waitForNextActivity(activity)
            // Taken after the wait, so the picture shows the screen as it stood when the next
            // activity started, or after the full 10 s.
            screenshot(activity, "%02d-%s.png".format(++screen, activity.javaClass.simpleName))
        }
    }

    /** Runs the main looper, with the clock, until the activity starts another one, or 10 s pass. */
    private fun waitForNextActivity(activity: Activity): Intent? {
        // Each round moves the looper clock 100 ms and sleeps 100 ms of real time for worker
        // threads, so 100 rounds give about 10 s.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // coerceAtLeast(1) because createBitmap throws for a zero width or height, as an
        // unlaid-out window has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens", name).apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $file")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // runClasses reports failures in its result instead of throwing, so traces are printed
            // and the exit code comes from wasSuccessful.
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
