/*
 * Exercises AppDatabase on the file path the app uses, under a plain Application, so the app's own
 * onCreate does not seed anything and each test seeds or builds what it needs. seeded() builds the
 * database and runs onLoadDatabase on a worker thread; withPlayers adds two players and saveMatch
 * stores a match the way the new-match screen does. Results are read back through the LiveData
 * queries with await, or counted straight from the file. One test writes a version-1 schema by
 * hand to check that Room migrates it on open, and one uses an in-memory QueryManager for the
 * generic delete.
 */
package com.pridero.android.persistence

import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.await
import com.pridero.android.AppTestSupport.io

import android.app.Application
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.pridero.android.R
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.models.GameTypes
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.persistence.models.TrackingSettings
import com.pridero.android.persistence.room.AppDatabase
import com.pridero.android.persistence.room.QueryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** AppDatabase built as BasicModule builds it; Room refuses the main thread, so the calls run on [io]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    @get:Rule val reset = AppTestSupport.Reset()

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Opens the file read-only and asks SQLite for the table's row count, which comes back as a
     * Long, hence the 3L and the like below.
     */
    private fun count(table: String) = SQLiteDatabase.openDatabase(app.getDatabasePath("pridero").path, null,
            SQLiteDatabase.OPEN_READONLY).use { DatabaseUtils.queryNumEntries(it, table) }

    /**
     * onLoadDatabase does the first-start seeding and, like every query here, runs off the main
     * thread.
     */
    private fun seeded() = AppDatabase(app).also { db -> io { db.onLoadDatabase(app) } }

    /**
     * Uses the default rule, the serve-and-return mode and the first two players with the tracked
     * one serving first; the result is whatever the save passes to its callback.
     */
    private fun saveMatch(db: AppDatabase, initialSetScores: List<SetScore> = emptyList()): MatchTracking {
        val rule = db.scoringRules.await().first { it.title == "Best of 3 sets" }
        val mode = db.trackingModes.await().first { it.title == TrackingModes.SERVER_AND_RETURN.title }
        val players = db.players.await()
        var saved: MatchTracking? = null
        io { db.saveMatch("Final", rule, mode, players[0], players[1], true, initialSetScores) { saved = it } }
        return saved!!
    }

    private fun withPlayers(db: AppDatabase) = db.also { io { it.savePlayer(Player("Ann", "Lee")); it.savePlayer(Player("Bob", "Ray")) } }

    @Test
    fun firstStartSeedsOnceAndASecondLoadAddsNothing() {
        val db = seeded()
        // Each seeded table with its expected count: three tracking modes, three game types, two
        // set types, eight scoring rules, one keyword per note_keywords entry and one settings
        // row.
        val tables = listOf("TrackingMode", "GameType", "SetType", "ScoringRule", "NoteKeyword", "TrackingSettings")
        val counts = tables.map { count(it) }
        assertEquals(listOf(3L, 3L, 2L, 8L, app.resources.getStringArray(R.array.note_keywords).size.toLong(), 1L), counts)

        // A second load must find the seed in place and add no rows.
        io { db.onLoadDatabase(app) }

        assertEquals(counts, tables.map { count(it) })
        assertEquals(TrackingModes.values().map { it.title }, db.trackingModes.await().map { it.title })
        // Every game type except OTHER is seeded.
        assertEquals(GameTypes.values().map { it.title } - GameTypes.OTHER.title, db.gameTypes.await().map { it.title })
        // The deciding-point variant of best of 3 sets is seeded with deuceDecidingPoint on.
        assertTrue(db.scoringRules.await().any { it.title == "Best of 3 sets (deciding point)" && it.deuceDecidingPoint })
    }

    @Test
    fun savedPlayerIsFoundByDisplayNameAndASavedMatchLoadsBack() {
        val db = withPlayers(seeded())
        // The display name is the first and last name joined by a space.
        assertEquals("Lee", io { db.findPlayerByDisplayName("Ann Lee") }?.lastName)

        // One initial 6-4 set won by the tracked player.
        val saved = saveMatch(db, listOf(SetScore(trackedPlayerGames = 6, opponentPlayerGames = 4, state = State.WON)))
        val match = db.loadMatchTracking(saved.data.uuid).await()

        assertEquals(listOf("Lee", "Ray"), listOf(match.trackedPlayer.lastName, match.opponentPlayer.lastName))
        assertEquals("2:6", match.data.trackedPlayerGamesWonInSets)
        // Two sets come back: the initial 6-4 set and a new one that is being tracked.
        assertEquals(listOf(1, 0), match.sets.map { it.data.setNo })
        assertEquals("6-4", match.getLastSet()!!.currentGame!!.scores)
        val set = match.getCurrentSet()!!
        assertEquals(State.TRACKING, set.data.state)
        // The three stats rows of the current set each point back to it through setUuid.
        assertEquals(listOf(set.data.uuid, set.data.uuid, set.data.uuid), listOf(set.stats.setUuid, set.serveStats.setUuid, set.returnStats.setUuid))
        val game = set.currentGame!!
        assertEquals(State.TRACKING, game.data.state)
        assertEquals(GameTypes.STANDARD.title, game.gameType.title)
    }

    @Test
    fun deletedMatchesLeaveTheOngoingAndFinishedLists() {
        val db = withPlayers(seeded())
        val ongoing = saveMatch(db)
        val finished = saveMatch(db)
        // Updating a match to WON moves it from the ongoing list to the completed one.
        io { db.updateMatch(finished, State.WON, 0L) {} }
        assertEquals(listOf(ongoing.data.uuid), db.ongoingMatches.await().map { it.uuid })
        assertEquals(listOf(finished.data.uuid), db.completedMatches.await().map { it.uuid })

        // Deleting both matches empties both lists.
        io { db.deleteMatch(ongoing.data.uuid); db.deleteMatch(finished.data.uuid) }

        assertTrue(db.ongoingMatches.await().isEmpty())
        assertTrue(db.completedMatches.await().isEmpty())
    }

    @Test
    fun migrationsOpenAVersion1Database() {
        // The version-1 schema: version 4 less what the migrations 1 to 4 add, with the settings column 2 to 3 drops.
        // Plain names are INTEGER NOT NULL, ":T" TEXT NOT NULL, ":t" TEXT and ":i" INTEGER.
        val v1 = mapOf(
                "Game" to "gameNo trackedPlayerPoints opponentPlayerPoints trackedPlayerScores opponentPlayerScores trackedPlayerGamesWonInSet opponentPlayerGamesWonInSet state duration isTrackedPlayerFirstServer isFirstServeOut gameTypeUuid:T setUuid:T matchStartedAt",
                "GameType" to "title:T nextScoreExpr:T gameWonExpr:T isServeSwitchedExpr:T courtSideExpr:T",
                "Match" to "details:T duration trackedPlayerSetsWon opponentPlayerSetsWon state isTrackedPlayerFirstServer:i trackedPlayerCurrentGameScores:T opponentPlayerCurrentGameScores:T trackedPlayerGamesWonInSets:T opponentPlayerGamesWonInSets:T trackedPlayerUuid:T opponentPlayerUuid:T trackingModeUuid:T scoringRuleUuid:T startedAt",
                "MatchSet" to "setNo trackedPlayerGamesWon opponentPlayerGamesWon state isTrackedPlayerFirstServer name:t setTypeUuid:T matchUuid:t",
                "MatchSetStats" to "pointsTotal pointsWon servesTotal servesWon returnsTotal returnsWon breakPointsForTotal breakPointsForWon breakPointsAgainstTotal breakPointsAgainstWon setUuid:T",
                "NoteKeyword" to "keyword:T sortOrder",
                "Player" to "firstName:T lastName:T",
                "Point" to "pointNo trackedPlayerPoints trackedPlayerScores opponentPlayerPoints opponentPlayerScores notes:T isPointScoredByTrackedPlayer isServedByTrackedPlayer gameUuid:T",
                "ReturnStats" to "aces unreturnedServes doubleFaults returnWinners returnForcedErrors returnErrors pointsWonOn1stServe pointsWonOn2ndServe setUuid:T",
                "ScatterData" to "isForServe isFirstServe courtAreaType courtSide rallyResults shotType spinType shotDirectionType shotIntentionType setUuid:T",
                "ScoringRule" to "title:T details:T totalSets setsToWin sortOrder normalSetMinGamesToWinSet normalSetTieBreakerAt normalSetTieBreakerUpto lastSetMinGamesToWinSet lastSetTieBreakerAt lastSetTieBreakerUpto normalSetTypeUuid:T lastSetTypeUuid:T",
                "ServeStats" to "aces unreturnedServes doubleFaults footFaults firstServeIn pointsWonOn1stServe pointsWonOn2ndServe setUuid:T",
                "SetType" to "title:T setWonExpr:T maxGamesExpr:T isScoreValidExpr:T",
                "TrackingMode" to "title:T sortOrder",
                "TrackingSettings" to "isPointStreakBrokenEnabled isSRShotTypeEnabled isSRSpinTypeEnabled isRallyShotTypeEnabled isRallySpinTypeEnabled isRallyShotDirectionTypeEnabled isRallyShotIntentionTypeEnabled isScreenAutoLockEnabled")
        val types = mapOf("T" to "TEXT NOT NULL", "t" to "TEXT", "i" to "INTEGER")
        app.getDatabasePath("pridero").parentFile!!.mkdirs()
        // Built with plain SQLite at Room's path before Room opens it, so that Room finds version
        // 1 and migrates it.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("pridero"), null).use { old ->
            v1.forEach { (table, columns) ->
                val defs = ("isDeleted createdAt updatedAt uuid:T " + columns).split(" ").joinToString(", ") {
                    "`${it.substringBefore(":")}` ${types[it.substringAfter(":", "")] ?: "INTEGER NOT NULL"}"
                }
                // Every table gets the four shared columns first and uuid as its primary key; for
                // example name:t becomes `name` TEXT and setNo becomes `setNo` INTEGER NOT NULL.
                old.execSQL("CREATE TABLE `$table` ($defs, PRIMARY KEY(`uuid`))")
            }
            // Two scoring rules under other titles; once the database is open the test expects a
            // single Grand Slam rule in their place.
            listOf("Wimbledon", "Australian Open").forEach { title ->
                old.execSQL("INSERT INTO ScoringRule VALUES (0, 0, 0, ?, ?, '', 5, 3, 1, 6, 6, 7, 6, 6, 7, '', '')", arrayOf(title, title))
            }
            // The sixth value, isSRShotTypeEnabled, is 0, and the migrated settings must keep it
            // false.
            old.execSQL("INSERT INTO TrackingSettings VALUES (0, 0, 0, 'settings', 1, 0, 1, 1, 1, 1, 1, 1)")
            // Room reads SQLite's user version to choose the migrations it runs.
            old.version = 1
        }

        val db = AppDatabase(app)
        var settings: TrackingSettings? = null
        // Room opens the file on its first query, here on the worker thread, which is when the
        // migrations run.
        io { db.getTrackingSettings { settings = it } }

        assertFalse(settings!!.isSRShotTypeEnabled)
        assertEquals(listOf("Grand Slam"), db.scoringRules.await().map { it.title })
    }

    @Test
    fun deleteByUuidRemovesTheRowOfAnyEntity() {
        // An in-memory QueryManager needs no file and no seed; insert, deleteByUUID and count take
        // the entity's class.
        val tables = Room.inMemoryDatabaseBuilder(app, QueryManager::class.java).build()
        val ann = Player("Ann", "Lee")
        io { tables.insert(ann); tables.deleteByUUID(Player::class.java, ann.uuid) }
        assertEquals(0L, io { tables.count(Player::class.java) })
    }
}
