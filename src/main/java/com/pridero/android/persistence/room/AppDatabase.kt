/*
 * Wraps a Room database of tennis match tracking data. It builds the database with three schema
 * migrations and seeds the lookup tables on first load: tracking modes, game types, set types,
 * scoring rules, note keywords and one settings row. It also offers save, update and delete calls
 * for matches, sets, games, points, stats and serves. Each call writes first and then invokes its
 * callback in the same call, so the callback runs before the method returns. Creation chains
 * downward: saveMatch inserts the match and calls saveSetsForMatch, which calls saveMatchSet once
 * per set, which then inserts that set's stats rows and first games through nested callbacks.
 * Updates change the passed tracking object's data in place and then write the whole row.
 */
package com.pridero.android.persistence.room

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pridero.android.R
import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.CourtSide
import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.PointTracking
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.ServeType
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.bo.SetTypeTracking
import com.pridero.android.persistence.bo.ShotDirectionType
import com.pridero.android.persistence.bo.ShotIntentionType
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.persistence.bo.SpinType
import com.pridero.android.persistence.models.Game
import com.pridero.android.persistence.models.GameType
import com.pridero.android.persistence.models.GameTypes
import com.pridero.android.persistence.models.Match
import com.pridero.android.persistence.models.MatchSet
import com.pridero.android.persistence.models.MatchSetStats
import com.pridero.android.persistence.models.NoteKeyword
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.Point
import com.pridero.android.persistence.models.ReturnStats
import com.pridero.android.persistence.models.ScatterData
import com.pridero.android.persistence.models.ScoringRule
import com.pridero.android.persistence.models.Serve
import com.pridero.android.persistence.models.ServeStats
import com.pridero.android.persistence.models.SetType
import com.pridero.android.persistence.models.SetTypes
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingMode
import com.pridero.android.persistence.models.TrackingSettings
import com.pridero.android.util.SettingsUtils
import java.util.Date
import javax.inject.Inject

/**
 * The constructor Context is used only to build the database; the seed methods read string
 * resources from the Context passed to onLoadDatabase.
 */
class AppDatabase @Inject constructor(context: Context) {

    /**
     * Opens the Room database file named pridero through the QueryManager class. Room runs the
     * migrations below one step at a time from the installed schema version, so a device on
     * version 1 goes through 1→2, 2→3 and 3→4 in that order. Each step must leave tables matching
     * the entity definitions, or Room's schema check fails when the database opens.
     */
    private val database = Room
            .databaseBuilder(context, QueryManager::class.java, "pridero")
            .addMigrations(object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // New nullable TEXT columns, so rows already in Point and Game get NULL serve
                    // ids; savePoint and the updateCurrentGame serve methods fill them for points
                    // tracked later.
                    database.execSQL("ALTER TABLE `Point` ADD COLUMN `firstServeId` TEXT")
                    database.execSQL("ALTER TABLE `Point` ADD COLUMN `secondServeId` TEXT")

                    database.execSQL("ALTER TABLE `Game` ADD COLUMN `currentPointFirstServeId` TEXT")
                    database.execSQL("ALTER TABLE `Game` ADD COLUMN `currentPointSecondServeId` TEXT")

                    // SQLite only accepts a NOT NULL column added by ALTER TABLE when it has a
                    // default, so every existing stats row starts each new counter at 0.
                    database.execSQL("ALTER TABLE `MatchSetStats` ADD COLUMN `firstServesCount` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `MatchSetStats` ADD COLUMN `secondServesCount` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `MatchSetStats` ADD COLUMN `firstServesWon` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `MatchSetStats` ADD COLUMN `secondServesWon` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `MatchSetStats` ADD COLUMN `firstReturnsCount` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `MatchSetStats` ADD COLUMN `secondReturnCount` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `MatchSetStats` ADD COLUMN `firstReturnsWon` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `MatchSetStats` ADD COLUMN `secondReturnsWon` INTEGER NOT NULL DEFAULT 0")

                    // IF NOT EXISTS lets this step succeed even if a Serve table is already
                    // present. The serve id columns added above hold uuids of rows in this table,
                    // as deletePoint shows.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `Serve` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
                }
            }, object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {

                    // Older SQLite versions cannot drop a column with ALTER TABLE, so the table is
                    // rebuilt: create a copy with the wanted columns, copy the rows, drop the old
                    // table, then rename the copy. Any old column not named in the INSERT is lost.
                    // The steps must run in this order, because the rename needs the old name to
                    // be free.
                    database.execSQL("CREATE TABLE `TrackingSettingsTemp` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `isPointStreakBrokenEnabled` INTEGER NOT NULL, `isSRShotTypeEnabled` INTEGER NOT NULL, `isSRSpinTypeEnabled` INTEGER NOT NULL, `isRallyShotTypeEnabled` INTEGER NOT NULL, `isRallySpinTypeEnabled` INTEGER NOT NULL, `isRallyShotDirectionTypeEnabled` INTEGER NOT NULL, `isRallyShotIntentionTypeEnabled` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
                    database.execSQL("INSERT INTO `TrackingSettingsTemp`(`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`isPointStreakBrokenEnabled`,`isSRShotTypeEnabled`,`isSRSpinTypeEnabled`,`isRallyShotTypeEnabled`,`isRallySpinTypeEnabled`,`isRallyShotDirectionTypeEnabled`,`isRallyShotIntentionTypeEnabled`) SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`isPointStreakBrokenEnabled`,`isSRShotTypeEnabled`,`isSRSpinTypeEnabled`,`isRallyShotTypeEnabled`,`isRallySpinTypeEnabled`,`isRallyShotDirectionTypeEnabled`,`isRallyShotIntentionTypeEnabled` FROM `TrackingSettings`")
                    database.execSQL("DROP TABLE `TrackingSettings`")
                    database.execSQL("ALTER TABLE `TrackingSettingsTemp` RENAME TO `TrackingSettings`")
                }
            }, object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Removes three seeded rules and renames the fourth to Grand Slam. The new
                    // deuceDecidingPoint column defaults to 0, so after this step no kept rule
                    // uses a deciding point until checkForNewScoringRule inserts that rule.
                    database.execSQL("DELETE FROM `ScoringRule` WHERE title IN ('Roland Garros', 'Wimbledon', 'US Open')")
                    database.execSQL("UPDATE `ScoringRule` SET title = 'Grand Slam' WHERE title IS 'Australian Open'")
                    database.execSQL("ALTER TABLE `ScoringRule` ADD COLUMN `deuceDecidingPoint` INTEGER NOT NULL DEFAULT 0")
                }
            })
            .build()

    /**
     * Call once at startup, before anything reads SettingsUtils.trackingSettings. An empty
     * TrackingMode table marks an unseeded database, so all five seed steps run together once per
     * install, or again after clearTrackingData.
     */
    fun onLoadDatabase(context: Context) {
        if (database.isEmpty(TrackingMode::class.java)) {
            loadTrackingModes(context)
            loadGameTypes(context)
            loadSetTypesAndScoringRules(context)
            loadNoteKeywords(context)
            loadTrackingSettings()
        }

        // Runs after seeding, so on a fresh install it finds the deciding-point rule that
        // loadSetTypesAndScoringRules just inserted and adds nothing. On a database migrated from
        // version 3 it adds the missing rule.
        checkForNewScoringRule()

        // The settings row is read synchronously and cached in SettingsUtils; with no row present
        // the cached value becomes null.
        getTrackingSettings { settings -> SettingsUtils.trackingSettings = settings }
    }

    // adds the deciding point rule to databases that were filled without it
    private fun checkForNewScoringRule() {
        val scoringRuleDao = database.scoringRuleDao()
        // The lookup is by exact title. If this title and the seeded one ever differ, the search
        // fails on every launch and another copy is inserted each time.
        val scoringRule = scoringRuleDao.findByTitle("Best of 3 sets (deciding point)")
        if (scoringRule == null) {
            val tieBreakerSetType = database.setTypeDao().findByTitle(SetTypes.TIE_BREAKER.title)

            // When no set type carries the SetTypes.TIE_BREAKER title, nothing is inserted and the
            // check repeats on the next launch. The third positional value, 3, is the slot the
            // seeded deciding-point rule has. The renumbering that follows gives the titles after
            // it the values 4 to 8 by list position, the same numbers the seeded rules carry.
            tieBreakerSetType?.uuid?.let { uuid ->
                scoringRuleDao.insert(ScoringRule(
                        "Best of 3 sets (deciding point)",
                        "With tie-break to 7 points in each set and game-deciding point at deuce",
                        3,
                        2,
                        3,
                        6,
                        6,
                        7,
                        normalSetTypeUuid = uuid,
                        deuceDecidingPoint = true))

                // update sort order for existing scoring rules
                listOf(
                        "Advantage set",
                        "Tie-break set to 6",
                        "Best of 3 short sets",
                        "Best of 3 short sets",
                        "Grand Slam"
                ).forEachIndexed { index, title -> scoringRuleDao.updateSortOrder(title, index + 4) }
            }
        }
    }

    private fun loadTrackingModes(context: Context) {
        // Inserts one row per entry of the tracking_modes array, in array order; a three-entry
        // array gives sortOrder 1, 2 and 3.
        val modeTitles = context.resources.getStringArray(R.array.tracking_modes)
        var nextSortOrder = 1
        for (modeTitle: String in modeTitles) {
            val mode = TrackingMode(title = modeTitle, sortOrder = nextSortOrder)
            database.insert(mode)
            nextSortOrder++
        }
    }

    /**
     * Each game type stores its scoring as expression strings, with x as one side's score and y as
     * the other's. Those strings are evaluated elsewhere, so their syntax must match that
     * evaluator. In the standard nextScoreExpr a point goes 0 → 15 → 30 → 40. At 40-40 the score moves
     * to -2, and -1 is the end state that gameWonExpr checks for.
     */
    private fun loadGameTypes(context: Context) {
        // Two branches the description above leaves out: when the other side holds -2, the
        // scorer's value becomes -3. The x == 40 && y == 40 test must come before the plain x ==
        // 40 test, or a point won at deuce would end the game at once. From 40 with the other side
        // below 40, one point gives -1.
        val gameTypeStandard = GameType(
                title = context.getString(R.string.game_type_standard),
                nextScoreExpr = "(x == 40 && y == 40) ? -2 : (x == -2) ? -1 : (y == -2) ? -3 : (x == 40) ? -1 : (x == 30) ? 40 : (x + 15)",
                gameWonExpr = "(x == -1)",
                isServeSwitchedExpr = "0",
                courtSideExpr = "function(x, 'isEven')")
        // Unlike the standard type, this nextScoreExpr has no deuce branch: a point at 40 goes
        // straight to -1 and ends the game.
        val gameTypeDecidingPoint = GameType(
                title = context.getString(R.string.game_type_deciding_point),
                nextScoreExpr = "(x == 40) ? -1 : (x == 30) ? 40 : (x + 15)",
                gameWonExpr = "(x == -1)",
                isServeSwitchedExpr = "0",
                courtSideExpr = "function(x, 'isEven')")
        // A tie-break score just counts up by one, and gameWonExpr on its own is met by any
        // two-point lead, such as 2-0. isServeSwitchedExpr returns 0 before the first point; after
        // that its result comes from the evaluator's floorToOdd and isEven functions.
        val gameTypeTieBreaker = GameType(
                title = context.getString(R.string.game_type_tie_breaker),
                nextScoreExpr = "(x + 1)",
                gameWonExpr = "(x - y) >= 2",
                isServeSwitchedExpr = "(x == 0) ? 0 : function(function(x, 'floorToOdd') / 2, 'isEven')",
                courtSideExpr = "function(x, 'isEven')")
        // saveMatchSet later looks these types up by the GameTypes titles, so the string resources
        // used here must equal those titles for the lookups to succeed.
        database.insert(listOf(gameTypeStandard, gameTypeDecidingPoint, gameTypeTieBreaker))
    }

    private fun loadSetTypesAndScoringRules(context: Context) {
        // setWonExpr on its own is met by any two-game lead, such as 6-4 or 8-6. maxGamesExpr
        // allows up to 100 games, and isScoreValidExpr is a constant false expression.
        val setTypeAdvantage = SetType(
                title = context.getString(R.string.set_type_advantage),
                setWonExpr = "(x - y) >= 2",
                maxGamesExpr = "100",
                isScoreValidExpr = "0 == 1")
        // Winning a tie-break game takes the set on a one-game lead, as in 7-6; every other game
        // needs a two-game lead. With tie_breaker_at 6, maxGamesExpr evaluates to 7.
        val setTypeTieBreaker = SetType(
                title = context.getString(R.string.set_type_tie_breaker),
                setWonExpr = "game_type == 'tie_breaker' ? (x - y) >= 1 : (x - y) >= 2",
                maxGamesExpr = "tie_breaker_at + 1",
                isScoreValidExpr = "0 == 1")
        // Both set types are inserted before the rules are built from their uuids; each !! below
        // throws if a uuid is null.
        database.insert(listOf(setTypeAdvantage, setTypeTieBreaker))

        // The third positional value runs from 1 to 8 across the eight rules, in the same order as
        // the insert list below. checkForNewScoringRule relies on these same numbers.
        val scoringRuleBestOf3 = ScoringRule(
                "Best of 3 sets",
                "With tie-break to 7 points in each set",
                3,
                2,
                1,
                6,
                6,
                7,
                normalSetTypeUuid = setTypeTieBreaker.uuid!!
        )
        // This rule and the Grand Slam rule are the only ones given values past the normal-set
        // trio and a second set-type uuid.
        val scoringRuleBestOf3WithLastSetAsTieBreaker = ScoringRule(
                "Best of 3 match tie-breaker sets",
                "With tie-break to 10 as 3rd set",
                3,
                2,
                2,
                6,
                6,
                7,
                1,
                0,
                10,
                setTypeTieBreaker.uuid!!,
                setTypeTieBreaker.uuid!!
        )
        // Same numbers as Best of 3 sets except deuceDecidingPoint. That flag makes saveMatchSet
        // start each set with the DECIDING_POINT game type unless the last-set tie-break case
        // applies.
        val scoringRuleBestOf3WithDecidingPoint = ScoringRule(
                "Best of 3 sets (deciding point)",
                "With tie-break to 7 points in each set and game-deciding point at deuce",
                3,
                2,
                3,
                6,
                6,
                7,
                normalSetTypeUuid = setTypeTieBreaker.uuid!!,
                deuceDecidingPoint = true
        )

        // Only one value follows the sort order, so the later numeric parameters take the
        // constructor defaults. The set uses the advantage set type.
        val scoringRuleAdvantageSet = ScoringRule(
                "Advantage set",
                "First to 6 games, lead by 2 games",
                1,
                1,
                4,
                6,
                normalSetTypeUuid = setTypeAdvantage.uuid!!
        )
        val scoringRuleAdvantageSetTieBreakerAt6 = ScoringRule(
                "Tie-break set to 6",
                "Advantage set with tie-break to 7 points at 6-6",
                1,
                1,
                5,
                6,
                6,
                7,
                normalSetTypeUuid = setTypeTieBreaker.uuid!!
        )
        val scoringRuleBestOf3ShortSets = ScoringRule(
                "Best of 3 short sets",
                "With tie-break to 5 points at 3-3 in each set",
                3,
                2,
                6,
                4,
                3,
                5,
                normalSetTypeUuid = setTypeTieBreaker.uuid!!
        )
        // Has the same title as the rule above; only the description and numbers differ, so a
        // lookup or update by title cannot tell the two apart.
        val scoringRuleBestOf3ShortSetsWithTieBreakAt4 = ScoringRule(
                "Best of 3 short sets",
                "With tie-break to 5 points at 4-4 in each set",
                3,
                2,
                7,
                4,
                4,
                5,
                normalSetTypeUuid = setTypeTieBreaker.uuid!!
        )
        // Five sets with three needed to win. The three extra values 6, 6 and 10 match the
        // description's fifth set with a tie-break to 10 at 6-6.
        val scoringRuleBestOf5WithGrandSlamRules = ScoringRule(
                "Grand Slam",
                "Best of 5 sets to 6 games, " +
                        " with tie-break to 7 points at 6-6," +
                        " 5th set with tie-break to 10 points at 6-6",
                5,
                3,
                8,
                6,
                6,
                7,
                6,
                6,
                10,
                setTypeTieBreaker.uuid!!,
                setTypeTieBreaker.uuid!!
        )
        database.insert(listOf(scoringRuleBestOf3,
                scoringRuleBestOf3WithLastSetAsTieBreaker,
                scoringRuleBestOf3WithDecidingPoint,
                scoringRuleAdvantageSet,
                scoringRuleAdvantageSetTieBreakerAt6,
                scoringRuleBestOf3ShortSets,
                scoringRuleBestOf3ShortSetsWithTieBreakAt4,
                scoringRuleBestOf5WithGrandSlamRules))
    }

    /**
     * Numbers the note_keywords entries from 1 in array order, the same way as loadTrackingModes.
     */
    private fun loadNoteKeywords(context: Context) {
        val keywords = context.resources.getStringArray(R.array.note_keywords)
        var nextSortOrder = 1
        for (keyword: String in keywords) {
            val noteKeyword = NoteKeyword(keyword = keyword, sortOrder = nextSortOrder)
            database.insert(noteKeyword)
            nextSortOrder++
        }
    }

    private fun loadTrackingSettings() {
        // Inserts one row built with the TrackingSettings defaults; getTrackingSettings returns
        // the first row, so this is the row every later settings read gets.
        database.insert(TrackingSettings())
    }

    /**
     * Each access to these getters calls findAll again and returns a new LiveData, so observers
     * should keep the instance they received.
     */
    val trackingModes: LiveData<List<TrackingMode>>
        get() = database.findAll(TrackingMode::class.java)

    val scoringRules: LiveData<List<ScoringRule>>
        get() = database.findAll(ScoringRule::class.java)

    val gameTypes: LiveData<List<GameType>>
        get() = database.findAll(GameType::class.java)

    /**
     * Synchronous lookup by exact title; the callback gets null when no game type has that title.
     */
    fun getGameType(title: String, callback: (GameType?) -> Unit) {
        callback.invoke(database.gameTypeDao().findByTitle(title))
    }

    /**
     * Plain synchronous list; saveMatchSet passes it to getNextGameType.
     */
    val allGameTypes: List<GameType>
        get() = database.gameTypeDao().getAllTypes()

    val setTypes: LiveData<List<SetType>>
        get() = database.findAll(SetType::class.java)

    /**
     * Returns null for an unknown uuid; saveSetsForMatch then stops and hands back the match with
     * only the sets created so far.
     */
    fun getSetType(uuid: String): SetType? = database.setTypeDao().getSetType(uuid)

    val players: LiveData<List<Player>>
        get() = database.findAll(Player::class.java)

    fun savePlayer(player: Player) {
        database.insert(player)
    }

    fun findPlayerByDisplayName(name: String): Player? {
        return database.playerDao().findByDisplayName(name)
    }

    /**
     * Builds a new Point under the game and copies the serve ids the game holds for the current
     * point; updateCurrentGameFirstServe and updateCurrentGameSecondServe set those ids while the
     * point is played. The callback always gets the new wrapper here, never null.
     */
    fun savePoint(game: GameTracking,
                  pointNo: Int,
                  trackedPlayerPoints: Int,
                  trackedPlayerScores: Int,
                  opponentPlayerPoints: Int,
                  opponentPlayerScores: Int,
                  isPointScoredByTrackedPlayer: Boolean,
                  isServedByTrackedPlayer: Boolean,
                  callback: (PointTracking?) -> Unit) {
        val point = Point(
                pointNo = pointNo,
                trackedPlayerPoints = trackedPlayerPoints,
                trackedPlayerScores = trackedPlayerScores,
                opponentPlayerPoints = opponentPlayerPoints,
                opponentPlayerScores = opponentPlayerScores,
                isPointScoredByTrackedPlayer = isPointScoredByTrackedPlayer,
                gameUuid = game.data.uuid,
                isServedByTrackedPlayer = isServedByTrackedPlayer,
                firstServeId = game.data.currentPointFirstServeId,
                secondServeId = game.data.currentPointSecondServeId)
        val pointTracking = PointTracking(point)
        database.insertOrUpdate(pointTracking.data)
        callback.invoke(pointTracking)
    }

    /**
     * Replaces the notes and then writes the whole point row from the in-memory object.
     */
    fun updatePoint(point: PointTracking, notes: String, callback: (Boolean) -> Unit) {
        point.data.notes = notes
        database.update(point.data)
        callback.invoke(true)
    }

    fun deletePoint(point: PointTracking, callback: (Boolean) -> Unit) {
        // remove the serves recorded for this point
        if (point.data.isServedByTrackedPlayer) {
            // Serve rows are removed only for points the tracked player served; on other points
            // any stored serve ids are left alone. The serves are deleted before the point row
            // itself.
            point.data.firstServeId?.let { uuid -> database.deleteByUUID(Serve::class.java, uuid) }
            point.data.secondServeId?.let { uuid -> database.deleteByUUID(Serve::class.java, uuid) }
        }
        database.delete(point.data)
        callback.invoke(true)
    }

    /**
     * Creates a game row under the given set. matchStartedAt comes from the match row's createdAt,
     * not from startedAt, and the !! throws if the game type has no uuid.
     */
    fun saveGame(gameNo: Int,
                 isTrackedPlayerFirstServer: Boolean,
                 gameType: GameType,
                 trackedPlayerGamesWonInSet: Int,
                 opponentPlayerGamesWonInSet: Int,
                 state: State,
                 set: MatchSetTracking,
                 match: MatchTracking,
                 callback: (GameTracking?) -> Unit) {
        val game = Game(
                gameNo = gameNo,
                trackedPlayerGamesWonInSet = trackedPlayerGamesWonInSet,
                opponentPlayerGamesWonInSet = opponentPlayerGamesWonInSet,
                state = state,
                isTrackedPlayerFirstServer = isTrackedPlayerFirstServer,
                gameTypeUuid = gameType.uuid!!,
                setUuid = set.data.uuid,
                matchStartedAt = match.data.createdAt)
        val gameTracking = GameTracking(game, _gameType = listOf(gameType))
        database.insertOrUpdate(gameTracking.data)
        callback.invoke(gameTracking)
    }

    /**
     * Each updateGame overload sets only its own fields on game.data and then writes the whole
     * row. Any other field changed in memory but not yet saved is therefore written too.
     */
    fun updateGame(game: GameTracking,
                   isFirstServeOut: Boolean,
                   trackedPlayerPoints: Int,
                   trackedPlayerScores: Int,
                   opponentPlayerPoints: Int,
                   opponentPlayerScores: Int,
                   callback: (Boolean) -> Unit) {
        game.data.isFirstServeOut = isFirstServeOut
        game.data.trackedPlayerPoints = trackedPlayerPoints
        game.data.trackedPlayerScores = trackedPlayerScores
        game.data.opponentPlayerPoints = opponentPlayerPoints
        game.data.opponentPlayerScores = opponentPlayerScores
        database.update(game.data)
        callback.invoke(true)
    }

    fun updateGame(game: GameTracking,
                   state: State,
                   trackedPlayerGamesWonInSet: Int,
                   opponentPlayerGamesWonInSet: Int,
                   duration: Long,
                   callback: (Boolean) -> Unit) {
        game.data.state = state
        game.data.trackedPlayerGamesWonInSet = trackedPlayerGamesWonInSet
        game.data.opponentPlayerGamesWonInSet = opponentPlayerGamesWonInSet
        game.data.duration = duration
        database.update(game.data)
        callback.invoke(true)
    }

    fun updateGame(game: GameTracking,
                   duration: Long,
                   callback: (Boolean) -> Unit) {
        game.data.duration = duration
        database.update(game.data)
        callback.invoke(true)
    }

    fun updateGame(game: GameTracking, isFirstServeOut: Boolean, callback: (Boolean) -> Unit) {
        game.data.isFirstServeOut = isFirstServeOut
        database.update(game.data)
        callback.invoke(true)
    }

    fun deleteGame(game: GameTracking, callback: (Boolean) -> Unit) {
        database.delete(game.data)
        callback.invoke(true)
    }

    /**
     * All steps run through synchronous callbacks. First the set is inserted, then its
     * MatchSetStats row; outside momentum tracking a ServeStats and a ReturnStats row follow. Then
     * the first game type is looked up and game 0 is saved. With an initial score, game 0 is saved
     * FINISHED holding that score, and a live game follows if the set is still TRACKING. The outer
     * callback fires once, at the end.
     */
    fun saveMatchSet(
            setNo: Int,
            isTrackedPlayerFirstServer: Boolean,
            setType: SetType,
            state: State,
            match: MatchTracking,
            initialSetScore: SetScore?,
            callback: (MatchSetTracking?) -> Unit) {
        // The callbacks below are declared before newSet is assigned and read it only when they
        // run. None of them runs before saveMatchSetStats is called at the end of this method, by
        // which time newSet is set.
        var newSet: MatchSetTracking? = null

        // Last step when no further game is needed: the saved game goes to the front of set.games,
        // and the caller receives the set.
        val saveCurrentGameCallback: (GameTracking?) -> Unit = { game ->
            newSet?.let { set ->
                game?.let { g -> set.games.add(0, g) }
            }
            callback.invoke(newSet)
        }

        // Used only when an initial set score is given; game 0 then holds the entered games and is
        // FINISHED.
        val saveInitialGameCallback: (GameTracking?) -> Unit = { game ->
            newSet?.let { set ->
                game?.let { g ->
                    set.games.add(0, g)

                    // Here state is the set's state passed to saveMatchSet, not the local state
                    // inside getFirstGameTypeCallback. A set entered with a partial score, for
                    // example 3-2 and still TRACKING, gets a live game numbered 1 after the
                    // finished game 0.
                    if (state == State.TRACKING) {
                        // match.sets does not yet contain this set, so size == totalSets - 1 means
                        // this is the last set; for the Grand Slam rule that is when four sets
                        // exist. A blank lastSetTypeUuid means the normal-set tie-break value
                        // applies.
                        val gameTieBreakerAt = if (match.sets.size == match.scoringRule.totalSets - 1 && 0 < match.scoringRule.lastSetTypeUuid.length) {
                            match.scoringRule.lastSetTieBreakerAt
                        } else {
                            match.scoringRule.normalSetTieBreakerAt
                        }
                        // Both paths that create a live game pass -1 for the games-won values of a
                        // game still being played.
                        set.getNextGameType(match.scoringRule.deuceDecidingPoint, allGameTypes, gameTieBreakerAt).let { gameType ->
                            saveGame(
                                    gameNo = set.games.size,
                                    isTrackedPlayerFirstServer = isTrackedPlayerFirstServer,
                                    gameType = gameType,
                                    trackedPlayerGamesWonInSet = -1,
                                    opponentPlayerGamesWonInSet = -1,
                                    state = State.TRACKING,
                                    set = set,
                                    match = match,
                                    callback = saveCurrentGameCallback)
                        }
                    } else {
                        callback.invoke(set)
                    }
                } ?: callback.invoke(set)
            } ?: callback.invoke(null)
        }

        // Receives the looked-up first game type; if none was found, the set is returned without
        // any games.
        val getFirstGameTypeCallback: (GameType?) -> Unit = { gameType: GameType? ->
            newSet?.let { set ->
                gameType?.let { gt ->
                    val saveGameCallback = initialSetScore?.let { saveInitialGameCallback } ?: saveCurrentGameCallback
                    val state = initialSetScore?.let { State.FINISHED } ?: State.TRACKING
                    saveGame(
                            gameNo = 0,
                            isTrackedPlayerFirstServer = isTrackedPlayerFirstServer,
                            gameType = gt,
                            trackedPlayerGamesWonInSet = initialSetScore?.trackedPlayerGames ?: -1,
                            opponentPlayerGamesWonInSet = initialSetScore?.opponentPlayerGames ?: -1,
                            state = state,
                            set = set,
                            match = match,
                            callback = saveGameCallback)
                } ?: callback.invoke(set)
            } ?: callback.invoke(null)
        }

        // Runs once serve and return stats are saved and picks the first game type.
        // lastSetMinGamesToWinSet == 1 with two sets already in the match makes this third set
        // start with a TIE_BREAKER game. Otherwise deuceDecidingPoint chooses DECIDING_POINT over
        // STANDARD.
        val saveReturnStatsCallback: (ReturnStats?) -> Unit = { returnStats: ReturnStats? ->
            newSet?.let { set ->
                if (returnStats != null) {
                    set._returnStats.add(returnStats)
                }
                if (match.scoringRule.lastSetMinGamesToWinSet == 1 && match.sets.size == 2) {
                    getGameType(GameTypes.TIE_BREAKER.title,
                            getFirstGameTypeCallback)
                } else if (match.scoringRule.deuceDecidingPoint) {
                    getGameType(GameTypes.DECIDING_POINT.title,
                            getFirstGameTypeCallback)
                } else {
                    getGameType(GameTypes.STANDARD.title,
                            getFirstGameTypeCallback)
                }
            } ?: callback.invoke(null)
        }

        // A null stats row is skipped rather than stored, and the chain goes on either way; the
        // other stats callbacks behave the same.
        val saveServeStatsCallback: (ServeStats?) -> Unit = { serveStats: ServeStats? ->
            newSet?.let { set ->
                if (serveStats != null) {
                    set._serveStats.add(serveStats)
                }
                saveReturnStats(set, saveReturnStatsCallback)
            } ?: callback.invoke(null)
        }

        // Uses the same game-type choice as saveReturnStatsCallback, so a change to one must be
        // copied to the other.
        val saveSetStatsCallback: (MatchSetStats?) -> Unit = { stats: MatchSetStats? ->
            newSet?.let { set ->
                if (stats != null) {
                    set._stats.add(stats)
                }
                // go straight to creating a game in momentum tracking
                // there are no serve and return stats
                if (match.isMomentumTracking()) {
                    if (match.scoringRule.lastSetMinGamesToWinSet == 1 && match.sets.size == 2) {
                        getGameType(GameTypes.TIE_BREAKER.title,
                                getFirstGameTypeCallback)
                    } else if (match.scoringRule.deuceDecidingPoint) {
                        getGameType(GameTypes.DECIDING_POINT.title,
                                getFirstGameTypeCallback)
                    } else {
                        getGameType(GameTypes.STANDARD.title,
                                getFirstGameTypeCallback)
                    }
                } else {
                    saveServeStats(set, saveServeStatsCallback)
                }
            } ?: callback.invoke(null)
        }

        // The set's game counts start from the initial score, or 0-0 for a new set. setNo comes
        // from the caller, which passes the number of sets already in the match.
        val matchSet = MatchSet(setNo = setNo,
                trackedPlayerGamesWon = initialSetScore?.trackedPlayerGames ?: 0,
                opponentPlayerGamesWon = initialSetScore?.opponentPlayerGames ?: 0,
                state = state,
                isTrackedPlayerFirstServer = isTrackedPlayerFirstServer,
                matchUuid = match.data.uuid,
                setTypeUuid = setType.uuid!!)
        newSet = MatchSetTracking(matchSet, _setType = listOf(SetTypeTracking(setType)))
        // The name comes from the wrapper's setTitle and is set before the row is first written,
        // so the insert stores it.
        newSet.data.name = newSet.setTitle
        database.insertOrUpdate(newSet.data)

        // Starts the callback chain; the outer callback runs from inside this chain, before
        // saveMatchSet returns.
        saveMatchSetStats(newSet, saveSetStatsCallback)
    }

    /**
     * Overwrites both game counts with the given totals; they are not added to the stored values.
     */
    fun updateMatchSet(set: MatchSetTracking,
                       trackedPlayerGamesWon: Int,
                       opponentPlayerGamesWon: Int,
                       callback: (Boolean) -> Unit) {
        set.data.trackedPlayerGamesWon = trackedPlayerGamesWon
        set.data.opponentPlayerGamesWon = opponentPlayerGamesWon
        database.update(set.data)
        callback.invoke(true)
    }

    fun updateMatchSet(set: MatchSetTracking, state: State, callback: (Boolean) -> Unit) {
        set.data.state = state
        database.update(set.data)
        callback.invoke(true)
    }

    fun deleteMatchSet(set: MatchSetTracking, callback: (Boolean) -> Unit) {
        database.delete(set.data)
        callback.invoke(true)
    }

    /**
     * Creates a stats row keyed by the set uuid and returns it; saveMatchSet adds that row to
     * set._stats.
     */
    fun saveMatchSetStats(set: MatchSetTracking, callback: (MatchSetStats?) -> Unit) {
        val setStats = MatchSetStats(setUuid = set.data.uuid)
        database.insertOrUpdate(setStats)
        callback.invoke(setStats)
    }

    /**
     * A null argument keeps the stored value. updateMatchSetStats(stats, servesWon = 5, callback =
     * cb) sets servesWon to 5 and leaves every other counter as it was. The callback must be
     * passed by name, since it comes after the defaulted parameters. The stats object is changed
     * in place before the write.
     */
    fun updateMatchSetStats(stats: MatchSetStats,
                            servesTotal: Int? = null,
                            servesWon: Int? = null,
                            returnsTotal: Int? = null,
                            returnsWon: Int? = null,
                            breakPointsForTotal: Int? = null,
                            breakPointsForWon: Int? = null,
                            breakPointsAgainstTotal: Int? = null,
                            breakPointsAgainstWon: Int? = null,
                            callback: (Boolean) -> Unit) {
        stats.servesTotal = servesTotal ?: stats.servesTotal
        stats.servesWon = servesWon ?: stats.servesWon
        stats.returnsTotal = returnsTotal ?: stats.returnsTotal
        stats.returnsWon = returnsWon ?: stats.returnsWon
        stats.breakPointsForTotal = breakPointsForTotal ?: stats.breakPointsForTotal
        stats.breakPointsForWon = breakPointsForWon ?: stats.breakPointsForWon
        stats.breakPointsAgainstTotal = breakPointsAgainstTotal ?: stats.breakPointsAgainstTotal
        stats.breakPointsAgainstWon = breakPointsAgainstWon ?: stats.breakPointsAgainstWon
        database.update(stats)
        callback.invoke(true)
    }

    /**
     * Follows the same pattern as saveMatchSetStats; saveMatchSet skips this step and
     * saveReturnStats in momentum tracking.
     */
    fun saveServeStats(set: MatchSetTracking, callback: (ServeStats?) -> Unit) {
        val stats = ServeStats(setUuid = set.data.uuid)
        database.insertOrUpdate(stats)
        callback.invoke(stats)
    }

    /**
     * Uses the same replace-or-keep rule as updateMatchSetStats: a given value replaces the stored
     * count and is not added to it.
     */
    fun updateServeStats(stats: ServeStats,
                         aces: Int? = null,
                         unreturnedServes: Int? = null,
                         doubleFaults: Int? = null,
                         footFaults: Int? = null,
                         firstServeIn: Int? = null,
                         pointsWonOn1stServe: Int? = null,
                         pointsWonOn2ndServe: Int? = null,
                         callback: (Boolean) -> Unit) {
        stats.aces = aces ?: stats.aces
        stats.unreturnedServes = unreturnedServes ?: stats.unreturnedServes
        stats.doubleFaults = doubleFaults ?: stats.doubleFaults
        stats.footFaults = footFaults ?: stats.footFaults
        stats.firstServeIn = firstServeIn ?: stats.firstServeIn
        stats.pointsWonOn1stServe = pointsWonOn1stServe ?: stats.pointsWonOn1stServe
        stats.pointsWonOn2ndServe = pointsWonOn2ndServe ?: stats.pointsWonOn2ndServe
        database.update(stats)
        callback.invoke(true)
    }

    fun saveReturnStats(set: MatchSetTracking, callback: (ReturnStats?) -> Unit) {
        val stats = ReturnStats(setUuid = set.data.uuid)
        database.insertOrUpdate(stats)
        callback.invoke(stats)
    }

    /**
     * Same replace-or-keep rule. aces, unreturnedServes and doubleFaults here are fields of
     * ReturnStats, kept apart from the ServeStats fields with the same names.
     */
    fun updateReturnStats(stats: ReturnStats,
                          aces: Int? = null,
                          unreturnedServes: Int? = null,
                          doubleFaults: Int? = null,
                          returnWinners: Int? = null,
                          returnForcedErrors: Int? = null,
                          returnErrors: Int? = null,
                          pointsWonOn1stServe: Int? = null,
                          pointsWonOn2ndServe: Int? = null,
                          callback: (Boolean) -> Unit) {
        stats.aces = aces ?: stats.aces
        stats.unreturnedServes = unreturnedServes ?: stats.unreturnedServes
        stats.doubleFaults = doubleFaults ?: stats.doubleFaults
        stats.returnWinners = returnWinners ?: stats.returnWinners
        stats.returnForcedErrors = returnForcedErrors ?: stats.returnForcedErrors
        stats.returnErrors = returnErrors ?: stats.returnErrors
        stats.pointsWonOn1stServe = pointsWonOn1stServe ?: stats.pointsWonOn1stServe
        stats.pointsWonOn2ndServe = pointsWonOn2ndServe ?: stats.pointsWonOn2ndServe
        database.update(stats)
        callback.invoke(true)
    }

    /**
     * Stores one serve or shot entry for the set with all its classifications; the callback always
     * gets the saved object.
     */
    fun saveScatterData(set: MatchSetTracking,
                        isForServe: Boolean,
                        isFirstServe: Boolean,
                        courtAreaType: CourtAreaType,
                        courtSide: CourtSide,
                        rallyResults: RallyResultType,
                        shotType: ShotType,
                        spinType: SpinType,
                        shotDirectionType: ShotDirectionType,
                        shotIntentionType: ShotIntentionType,
                        callback: (ScatterData?) -> Unit) {
        val scatter = ScatterData(
                isForServe = isForServe,
                isFirstServe = isFirstServe,
                courtAreaType = courtAreaType,
                courtSide = courtSide,
                rallyResults = rallyResults,
                shotType = shotType,
                spinType = spinType,
                shotDirectionType = shotDirectionType,
                shotIntentionType = shotIntentionType,
                setUuid = set.data.uuid)
        database.insertOrUpdate(scatter)
        callback.invoke(scatter)
    }

    fun deleteScatterData(scatter: ScatterData, callback: (Boolean) -> Unit) {
        database.delete(scatter)
        callback.invoke(true)
    }

    /**
     * A match counts as ongoing only while its state is TRACKING.
     */
    val ongoingMatches: LiveData<List<Match>>
        get() = database.matchDao().findAll(listOf(State.TRACKING))

    /**
     * Completed covers every other State value, so a new State constant would be listed as
     * completed without any change here.
     */
    val completedMatches: LiveData<List<Match>>
        get() = database.matchDao().findAll(State.values().filter { v: State -> v != State.TRACKING })

    /**
     * initialSetScores lets a match start part-way through: each entry becomes one set, in list
     * order. The match state is worked out from these scores before any set row exists.
     */
    fun saveMatch(details: String,
                  scoringRule: ScoringRule,
                  trackingMode: TrackingMode,
                  trackedPlayer: Player,
                  opponentPlayer: Player,
                  isTrackedPlayerFirstServer: Boolean,
                  initialSetScores: List<SetScore> = emptyList(),
                  callback: (MatchTracking?) -> Unit) {
        // Only WON and LOST entries count as decided sets; an entry in any other state, such as
        // TRACKING, is a set in progress.
        val trackedPlayerWonSets = initialSetScores.filter { v: SetScore -> v.state == State.WON }.size
        val opponentPlayerWonSets = initialSetScores.filter { v: SetScore -> v.state == State.LOST }.size
        // Each set becomes state-ordinal:games, joined by spaces. Entries WON 6-3 and LOST 4-6
        // give "a:6 b:4" for the tracked player and "a:3 b:6" for the opponent, where a and b are
        // the ordinals of WON and LOST. With no entries both strings are empty.
        val trackedPlayerGamesWonInSets = initialSetScores.map { v: SetScore -> "${v.state.ordinal}:${v.trackedPlayerGames}" }.joinToString(" ").trim()
        val opponentPlayerGamesWonInSets = initialSetScores.map { v: SetScore -> "${v.state.ordinal}:${v.opponentPlayerGames}" }.joinToString(" ").trim()
        // With setsToWin 2, two WON entries give WON, while one WON and one LOST leave the match
        // TRACKING.
        val state = if (trackedPlayerWonSets >= scoringRule.setsToWin) {
            State.WON
        } else if (opponentPlayerWonSets >= scoringRule.setsToWin) {
            State.LOST
        } else {
            State.TRACKING
        }
        // startedAt is the current time in milliseconds. Each !! throws if the related row has no
        // uuid.
        val newMatch = Match(details = details,
                trackedPlayerSetsWon = trackedPlayerWonSets,
                opponentPlayerSetsWon = opponentPlayerWonSets,
                state = state,
                isTrackedPlayerFirstServer = isTrackedPlayerFirstServer,
                trackedPlayerUuid = trackedPlayer.uuid!!,
                opponentPlayerUuid = opponentPlayer.uuid!!,
                scoringRuleUuid = scoringRule.uuid!!,
                trackingModeUuid = trackingMode.uuid!!,
                startedAt = Date().time,
                trackedPlayerGamesWonInSets = trackedPlayerGamesWonInSets,
                opponentPlayerGamesWonInSets = opponentPlayerGamesWonInSets)
        val matchTracking = MatchTracking(newMatch,
                _scoringRule = listOf(scoringRule),
                _trackingMode = listOf(trackingMode),
                _trackedPlayer = listOf(trackedPlayer),
                _opponentPlayer = listOf(opponentPlayer))
        database.insertOrUpdate(matchTracking.data)

        // The callback fires from inside saveSetsForMatch once the last set is saved, with the
        // match holding all of those sets.
        saveSetsForMatch(matchTracking, initialSetScores, callback)
    }

    /**
     * Saves one set per call and recurses on the remaining scores; with an empty list it creates
     * one new TRACKING set. setNo is the number of sets already saved, so sets are numbered from
     * 0.
     */
    private fun saveSetsForMatch(match: MatchTracking,
                                 initialSetScores: List<SetScore>,
                                 callback: (MatchTracking?) -> Unit) {
        // Uses the same last-set test as saveMatchSet: with totalSets 3, the set created once two
        // sets exist uses lastSetTypeUuid if that uuid is not blank.
        getSetType(if (match.sets.size == match.scoringRule.totalSets - 1 && 0 < match.scoringRule.lastSetTypeUuid.length) {
            match.scoringRule.lastSetTypeUuid
        } else {
            match.scoringRule.normalSetTypeUuid
        })?.let { setType ->
            val initialSetScore = initialSetScores.firstOrNull()
            saveMatchSet(setNo = match.sets.size,
                    isTrackedPlayerFirstServer = match.data.isTrackedPlayerFirstServer ?: false,
                    setType = setType,
                    state = initialSetScore?.state ?: State.TRACKING,
                    match = match,
                    initialSetScore = initialSetScore,
                    callback = { set: MatchSetTracking? ->
                        set?.let { s ->
                            match.sets.add(0, s)
                            if (initialSetScores.isEmpty()) {
                                // callback if no initial set scores set explicitly
                                callback.invoke(match)
                            } else {
                                // Counts decided sets across all sets saved so far, including the
                                // one just added.
                                val setsToWin = match.scoringRule.setsToWin
                                val trackedPlayerWonSets = match.sets.filter { v: MatchSetTracking -> v.data.state == State.WON }.size
                                val opponentPlayerWonSets = match.sets.filter { v: MatchSetTracking -> v.data.state == State.LOST }.size
                                val matchFinished = trackedPlayerWonSets >= setsToWin || opponentPlayerWonSets >= setsToWin

                                // Drops the score just saved; [WON, TRACKING] becomes [TRACKING].
                                val nextSetScores = initialSetScores.takeLast(initialSetScores.size - 1)
                                // && binds tighter than ||, so this reads: the scores end with an
                                // unfinished set, or the match is decided. Traces with setsToWin
                                // 2: [WON] takes the else branch and recurses with [], which adds
                                // a fresh TRACKING set. [WON, WON] recurses once more, then the
                                // match is decided and the callback fires. [WON, TRACKING 3-2]
                                // saves both sets and stops without adding another.
                                if (initialSetScores.size != 0
                                        && initialSetScores.last().state != State.WON
                                        && initialSetScores.last().state != State.LOST
                                        || matchFinished) {
                                    if (0 < nextSetScores.size) {
                                        saveSetsForMatch(match, nextSetScores, callback)
                                    } else {
                                        // callback after all initial set scores saved
                                        callback.invoke(match)
                                    }
                                } else {
                                    // the last score is a finished set: a new set follows it
                                    saveSetsForMatch(match, nextSetScores, callback)
                                }
                            }
                        } ?: callback.invoke(match)
                    })
        } ?: callback.invoke(match)
    }

    /**
     * Children are deleted before parents: points, games, the set stats rows, the set, and finally
     * the match, all in one transaction, so observers see the match whole or gone. An unknown uuid
     * does nothing.
     */
    fun deleteMatch(uuid: String) = database.runInTransaction {
        // The match is read with its sets, games and points inside the transaction, and the loops
        // delete exactly what that read returned.
        getMatchTracking(uuid)?.let { match ->
            for (set in match.sets) {
                for (game in set.games) {
                    for (point in game.points) {
                        database.pointDao().delete(point.data)
                    }
                    database.gameDao().delete(game.data)
                }
                for (stats in set._stats) {
                    database.matchSetStatsDao().delete(stats)
                }
                for (serveStats in set._serveStats) {
                    database.serveStatsDao().delete(serveStats)
                }
                for (returnStats in set._returnStats) {
                    database.returnStatsDao().delete(returnStats)
                }
                database.matchSetDao().delete(set.data)
            }
            database.matchDao().delete(match.data)
        }
    }

    /**
     * Sets state and duration together; duration replaces the stored value and is not added to it.
     */
    fun updateMatch(match: MatchTracking, state: State, duration: Long, callback: (Boolean) -> Unit) {
        match.data.state = state
        match.data.duration = duration
        database.update(match.data)
        callback.invoke(true)
    }

    fun updateMatch(match: MatchTracking,
                    trackedPlayerSetsWon: Int,
                    opponentPlayerSetsWon: Int,
                    callback: (Boolean) -> Unit) {
        match.data.trackedPlayerSetsWon = trackedPlayerSetsWon
        match.data.opponentPlayerSetsWon = opponentPlayerSetsWon
        database.update(match.data)
        callback.invoke(true)
    }

    /**
     * Stores the four strings exactly as given. saveMatch first writes the games strings in the
     * space-separated state-ordinal:games form.
     */
    fun updateMatch(match: MatchTracking,
                    trackedPlayerCurrentGameScores: String,
                    opponentPlayerCurrentGameScores: String,
                    trackedPlayerGamesWonInSets: String,
                    opponentPlayerGamesWonInSets: String,
                    callback: (Boolean) -> Unit) {
        match.data.trackedPlayerCurrentGameScores = trackedPlayerCurrentGameScores
        match.data.opponentPlayerCurrentGameScores = opponentPlayerCurrentGameScores
        match.data.trackedPlayerGamesWonInSets = trackedPlayerGamesWonInSets
        match.data.opponentPlayerGamesWonInSets = opponentPlayerGamesWonInSets
        database.update(match.data)
        callback.invoke(true)
    }

    fun updateMatch(match: MatchTracking, details: String, callback: (Boolean) -> Unit) {
        match.data.details = details
        database.update(match.data)
        callback.invoke(true)
    }

    /**
     * This LiveData version is for observing; getMatchTracking below is a one-off synchronous
     * read, and it is the one deleteMatch uses.
     */
    fun loadMatchTracking(uuid: String): LiveData<MatchTracking> {
        return database.sharedDao().findMatch(uuid)
    }

    fun getMatchTracking(uuid: String): MatchTracking? {
        return database.sharedDao().getMatch(uuid)
    }

    val noteKeywords: LiveData<List<NoteKeyword>>
        get() = database.findAll(NoteKeyword::class.java)

    /**
     * Returns the first settings row, or null when the table is empty or getAll returns null.
     */
    fun getTrackingSettings(callback: (TrackingSettings?) -> Unit) {
        callback.invoke(database.trackingSettingsDao().getAll()?.firstOrNull())
    }

    /**
     * Uses the same null-means-keep rule as the stats updates. The settings object is changed in
     * place, so SettingsUtils.trackingSettings sees the change whenever it holds this same object.
     */
    fun updateTrackingSettings(
            settings: TrackingSettings,
            isPointStreakBrokenEnabled: Boolean? = null,
            isSRShotTypeEnabled: Boolean? = null,
            isSRSpinTypeEnabled: Boolean? = null,
            isRallyShotTypeEnabled: Boolean? = null,
            isRallySpinTypeEnabled: Boolean? = null,
            isRallyShotDirectionTypeEnabled: Boolean? = null,
            isRallyShotIntentionTypeEnabled: Boolean? = null,
            isScreenAutoLockEnabled: Boolean? = null,
            callback: (Boolean) -> Unit) {
        settings.isPointStreakBrokenEnabled = isPointStreakBrokenEnabled
                ?: settings.isPointStreakBrokenEnabled
        settings.isSRShotTypeEnabled = isSRShotTypeEnabled ?: settings.isSRShotTypeEnabled
        settings.isSRSpinTypeEnabled = isSRSpinTypeEnabled ?: settings.isSRSpinTypeEnabled
        settings.isRallyShotTypeEnabled = isRallyShotTypeEnabled ?: settings.isRallyShotTypeEnabled
        settings.isRallySpinTypeEnabled = isRallySpinTypeEnabled ?: settings.isRallySpinTypeEnabled
        settings.isRallyShotDirectionTypeEnabled = isRallyShotDirectionTypeEnabled
                ?: settings.isRallyShotDirectionTypeEnabled
        settings.isRallyShotIntentionTypeEnabled = isRallyShotIntentionTypeEnabled
                ?: settings.isRallyShotIntentionTypeEnabled
        database.update(settings)
        callback.invoke(true)
    }

    /**
     * Returns whether seed data existed before clearing. After the clear the TrackingMode table is
     * empty, so the next onLoadDatabase seeds everything again.
     */
    fun clearTrackingData(): Boolean {
        val wasSeeded = !database.isEmpty(TrackingMode::class.java)
        database.clear()
        return wasSeeded
    }

    /**
     * The callback gets the row that serveDao().lastServe() reads back after the insert, not the
     * serve object built here.
     */
    fun addServe(serveType: ServeType, callback: (Serve?) -> Unit) {
        val serve = Serve(type = serveType.type)
        database.insert(serve)
        callback.invoke(database.serveDao().lastServe())
    }

    /**
     * Records the serve on the current game of the current set, so the next savePoint copies it
     * into the point. The callback gets false, and nothing is written, when there is no current
     * set or game.
     */
    fun updateCurrentGameFirstServe(match: MatchTracking, firstServeId: String, callback: (Boolean) -> Unit) {
        match.getCurrentSet()?.currentGame?.let { game ->
            game.data.currentPointFirstServeId = firstServeId
            database.insertOrUpdate(game.data)
            callback.invoke(true)
        } ?: callback.invoke(false)
    }

    /**
     * Second-serve counterpart of updateCurrentGameFirstServe; it also returns false when there is
     * no current game.
     */
    fun updateCurrentGameSecondServe(match: MatchTracking, secondServeId: String, callback: (Boolean) -> Unit) {
        match.getCurrentSet()?.currentGame?.let { game ->
            game.data.currentPointSecondServeId = secondServeId
            database.insertOrUpdate(game.data)
            callback.invoke(true)
        } ?: callback.invoke(false)
    }
}
