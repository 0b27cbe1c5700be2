package com.pridero.android

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.pridero.android.application.PrideRoApplication
import com.pridero.android.injector.Injector
import com.pridero.android.injector.InjectorComponent
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.persistence.room.AppDatabase
import com.pridero.android.purchases.IAPHandler
import com.pridero.android.trackmatch.TrackMatchActivity
import com.pridero.android.purchases.IAPHelper
import com.pridero.android.util.CacheManager
import com.pridero.android.util.SettingsUtils
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** What the tests share: waiting on the app's threads, and the app as Robolectric creates it from the manifest. */
object AppTestSupport {

    val app: PrideRoApplication get() = RuntimeEnvironment.getApplication() as PrideRoApplication

    /** Runs [block] on a worker thread, as the app runs its database work; Room refuses the main thread. */
    fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().run {
        try { submit(block).get(10, TimeUnit.SECONDS) } finally { shutdown() }
    }

    /** Runs the main looper until [done] holds (asked once per turn, for up to 20 s); the app's background threads go on meanwhile. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        fail("timed out")
    }

    /** As [idleUntil], with the main looper's clock going on too, so what the app posts with a delay runs. */
    fun settle(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        idleUntil { value != null }
        removeObserver(observer)
        return value!!
    }

    /** The first column of each row of [sql], read straight from the app's database file. */
    fun rows(sql: String): List<String?> = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("pridero").path, null,
            SQLiteDatabase.OPEN_READONLY).use { it.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } }

    /** The app's database once PrideRoApplication.onCreate has seeded it. */
    fun started(): AppDatabase {
        idleUntil { SettingsUtils.trackingSettings != null }
        return Injector.provideDatabase()
    }

    /** A match saved as the new-match screen saves it: two new players, the tracked one serving first. */
    fun saveMatch(mode: TrackingModes, rule: String = "Best of 3 sets", initial: List<SetScore> = emptyList()): MatchTracking {
        val db = started()
        io { db.savePlayer(Player("Ann", "Lee")); db.savePlayer(Player("Bob", "Ray")) }
        val players = db.players.await()
        val scoringRule = db.scoringRules.await().first { it.title == rule }
        val trackingMode = db.trackingModes.await().first { it.title == mode.title }
        var saved: MatchTracking? = null
        io { db.saveMatch("Final", scoringRule, trackingMode, players[0], players[1], true, initial) { saved = it } }
        return saved!!
    }

    /** The match screen opened on [saved] with the intent Launcher.launchTrackMatch sends, once the match has loaded. */
    fun trackingScreen(saved: MatchTracking): TrackMatchActivity = trackingController(saved).get()

    /** As [trackingScreen], keeping the controller that recreates the screen as the system does. */
    fun trackingController(saved: MatchTracking): ActivityController<TrackMatchActivity> {
        val intent = Intent(app, TrackMatchActivity::class.java).putExtra(TrackMatchActivity.Extras.KEY_MATCH_UUID, saved.data.uuid)
        return Robolectric.buildActivity(TrackMatchActivity::class.java, intent).setup().also { controller ->
            idleUntil { controller.get().viewModel.match.value != null }
        }
    }

    /**
     * Robolectric keeps the app's static state from one test to the next: after each test this lets the Injector
     * resolve its provider again from the next Application's graph, and clears what the app and FileProvider (the
     * previous app's folders) cache statically.
     */
    class Reset : ExternalResource() {
        override fun after() {
            val delegate = Injector::class.java.getDeclaredField("provider\$delegate").apply { isAccessible = true }.get(null)
            val dagger = Injector::class.java.getDeclaredField("dagger").apply { isAccessible = true }
            delegate.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
                    .set(delegate, { (dagger.get(null) as InjectorComponent).component().provider() })
            delegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                    .set(delegate, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
            SettingsUtils.trackingSettings = null
            IAPHelper.callback = null
            IAPHandler.setCallback(null)
            CacheManager.matchForJumpScore = null
            CacheManager.callbackForJumpScore = null
            CacheManager.matchForRallyStats = null
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }
}
