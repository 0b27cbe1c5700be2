/*
 * Runs PointEvaluator and JumpScoreEvaluator against a seeded AppDatabase under Robolectric. track
 * saves two players and a match under a chosen scoring rule and tracking mode, reloads it and
 * builds the evaluator; play and point add points, jump rewrites the set scores, and every call
 * runs inside io. The callbacks append to events, and results are read back through stored, so
 * assertions check what was written to the database rather than the in-memory match. shown
 * snapshots everything the screens read, which lets the undo tests compare the state before a
 * point with the state after undoing it.
 */
package com.pridero.android.evaluator

import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.await
import com.pridero.android.AppTestSupport.io
import com.pridero.android.AppTestSupport.rows

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.PointTracking
import com.pridero.android.persistence.bo.RallyResult
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.ServeType
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.models.GameTypes
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.persistence.room.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The evaluators as TrackMatchViewModel drives them: a match saved and loaded through the seeded AppDatabase, the
 * game and set types as loaded LiveData, each call on a worker thread, the match read back from the database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoringEngineTest {

    @get:Rule val reset = AppTestSupport.Reset()

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Seeding runs inside io at construction, and the properties below initialize in declaration
     * order, so the set and game types are awaited only after the seed data exists.
     */
    private val db = AppDatabase(app).also { db -> io { db.onLoadDatabase(app) } }
    private val setTypes = db.setTypes.also { it.await() }
    private val gameTypes = db.gameTypes.also { it.await() }
    private lateinit var match: MatchTracking
    private lateinit var evaluator: PointEvaluator
    /**
     * Callbacks append in the order the evaluators report, and tests assert on that sequence.
     */
    private val events = mutableListOf<String>()

    private val callback = object : PointEvaluator.Callback {
        override fun onPointAddSuccess(point: PointTracking, newGame: GameTracking?, newSet: MatchSetTracking?, isMatchFinished: Boolean) {
            events += if (isMatchFinished) "finished" else "added"
        }

        override fun onPointDeleteSuccess(point: PointTracking, deletedGame: GameTracking?, deletedSet: MatchSetTracking?) {
            events += "deleted"
        }

        override fun onError() {
            events += "error"
        }
    }

    private val jumpCallback = object : JumpScoreEvaluator.Callback {
        override fun onJumpScoreSuccess() { events += "jumped" }
        override fun onJumpScoreError() { events += "error" }
    }

    /** A match saved as AddMatchTrackingViewModel saves it (the tracked player serves first), loaded as TrackMatchViewModel loads it. */
    private fun track(rule: String = "Best of 3 sets", mode: TrackingModes = TrackingModes.MOMENTUM, vararg initial: SetScore) {
        io { db.savePlayer(Player("Ann", "Lee")); db.savePlayer(Player("Bob", "Ray")) }
        val players = db.players.await()
        val scoringRule = db.scoringRules.await().first { it.title == rule }
        val trackingMode = db.trackingModes.await().first { it.title == mode.title }
        var saved: MatchTracking? = null
        // The true argument makes the tracked player serve first; initial scores seed earlier sets
        // or a current set already under way. The callback fills saved inside io, which the !!
        // below relies on.
        io { db.saveMatch("Final", scoringRule, trackingMode, players[0], players[1], true, initial.toList()) { saved = it } }
        match = db.loadMatchTracking(saved!!.data.uuid).await()
        // The evaluator works on the reloaded match, so it sees the sets and games the database
        // built from the initial scores.
        evaluator = PointEvaluator(match, setTypes, gameTypes, db)
    }

    /** W and L as TrackMatchViewModel.onPointWon/onPointLost add them. */
    private fun play(points: String) = io { points.forEach { evaluator.addPoint(it == 'W', null, null, null, null, null, null, null, callback) } }

    /** A point as TrackMatchViewModel.onTrackingOption adds it, on the tracked player's current court side. */
    private fun point(result: RallyResult, area: CourtAreaType?) = io {
        // The court side comes from the current game of the in-memory match the evaluator updates.
        evaluator.addPoint(result.isPointForTrackedPlayer, area, match.getCurrentSet()!!.currentGame!!.trackedPlayerCurrentCourtSide(),
                result, null, null, null, null, callback)
    }

    private fun stored() = io { db.getMatchTracking(match.data.uuid)!! }

    private fun score() = stored().data.let { "${it.trackedPlayerCurrentGameScores}-${it.opponentPlayerCurrentGameScores}" }

    private fun sets() = stored().data.let { "${it.trackedPlayerGamesWonInSets} / ${it.opponentPlayerGamesWonInSets}" }

    /** What the screens read of the stored match: scores, sets, the current game, the stats and the scatter data. */
    private fun shown() = stored().let { m ->
        listOf(m.data, m.sets.map { s ->
            listOf(s.data, s.games.size, s.currentGame!!.data.let { listOf(it.trackedPlayerScores, it.opponentPlayerScores, it.state) },
                    s._stats, s._serveStats, s._returnStats, s.scatterData.map { it.toString() }.sorted())
        })
    }.toString()

    /** The set scores as JumpScoreActivity builds them from the match, the current set's games edited as InitialScoreFragment confirms them. */
    private fun jump(trackedPlayerGames: Int, opponentPlayerGames: Int, vararg added: SetScore) {
        val rule = match.scoringRule
        // match.sets lists the newest set first, so reversing puts the current set last, where the
        // next line edits its games and recomputes its state; added sets follow it.
        val scores = match.sets.map { s ->
            SetScore(0, s.data.trackedPlayerGamesWon, s.data.opponentPlayerGamesWon, s.data.trackedPlayerGamesWon, s.data.opponentPlayerGamesWon,
                    s.data.state, s.data.state == State.TRACKING, false, s.setType, rule.normalSetTieBreakerAt, rule.normalSetMinGamesToWinSet)
        }.reversed()
        scores.last().apply { this.trackedPlayerGames = trackedPlayerGames; this.opponentPlayerGames = opponentPlayerGames; updateState() }
        io { JumpScoreEvaluator(match, setTypes, gameTypes, db).handleJumpScore(scores + added, jumpCallback) }
    }

    @Test
    fun standardGameGoesFifteenThirtyFortyGameAndDeuceGoesToAdvantageAndBack() {
        track()
        assertEquals(listOf("15-0", "30-0", "40-0", "0-0"), "WWWW".map { play("$it"); score() })
        assertEquals("0:1 / 0:0", sets())
        // The second game runs to 40-40 from 15-40, goes to advantage for the tracked player and
        // back to deuce, then advantage to the opponent, who takes the game.
        assertEquals(listOf("15-0", "15-15", "15-30", "15-40", "30-40", "40-40", "Ad-40", "40-40", "40-Ad", "0-0"),
                "WLLLWWWLLL".map { play("$it"); score() })
        assertEquals("0:1 / 0:1", sets())
        val set = stored().getCurrentSet()!!
        assertEquals(listOf(State.TRACKING, State.LOST, State.WON), set.games.map { it.data.state })
        // Fourteen points in all, eight won: four in each game.
        assertEquals(listOf(14, 8), listOf(set.stats.pointsTotal, set.stats.pointsWon))
        assertEquals(List(14) { "added" }, events)
    }

    @Test
    fun decidingPointGameIsWonOnThePointAfterFortyAll() {
        track("Best of 3 sets (deciding point)")
        play("WWWLLL")
        assertEquals("40-40", score())
        // With a deciding point the game ends on the point after 40-40, here lost, instead of
        // going to advantage.
        play("L")
        assertEquals("0:0 / 0:1", sets())
        assertEquals(GameTypes.DECIDING_POINT.title, stored().getCurrentSet()!!.currentGame!!.gameType.title)
    }

    @Test
    fun tieBreakAtSixAllWinsTheSetAndTheMatchIsWonAtTwoSets() {
        track("Best of 3 sets", TrackingModes.MOMENTUM, SetScore(trackedPlayerGames = 6, opponentPlayerGames = 4, state = State.WON),
                SetScore(trackedPlayerGames = 6, opponentPlayerGames = 6))
        assertEquals(GameTypes.TIE_BREAKER.title, match.getCurrentSet()!!.currentGame!!.gameType.title)
        // Eleven alternating points leave 6-5; the next W makes 7-5, a two-point lead, winning the
        // set and the match two sets to none.
        play("WLWLWLWLWLW")
        assertEquals("6-5", score())
        play("W")
        val stored = stored()
        assertEquals(listOf(State.WON, 2, 0), listOf(stored.data.state, stored.data.trackedPlayerSetsWon, stored.data.opponentPlayerSetsWon))
        assertEquals("2:6 2:7 / 2:4 2:6", sets())
        // the tie-break serve goes 1, 2, 2, ... points each side
        assertEquals("TOOTTOOTTOOT", stored.getCurrentSet()!!.currentGame!!.points.reversed().joinToString("") { if (it.data.isServedByTrackedPlayer) "T" else "O" })
        play("W")
        // A point added after the match is over gets onError and is not recorded.
        assertEquals(listOf("finished", "error"), events.takeLast(2))
    }

    @Test
    fun undoingTheMatchPointReopensTheMatchTheSetAndTheGame() {
        track("Best of 3 sets", TrackingModes.MOMENTUM, SetScore(trackedPlayerGames = 6, opponentPlayerGames = 4, state = State.WON),
                SetScore(trackedPlayerGames = 5, opponentPlayerGames = 4))
        play("WWW")
        // At 5-4 and 40-0 in the second set the next W wins the set and the match; undoing it must
        // give back exactly this snapshot.
        val before = shown()
        play("W")
        assertEquals(State.WON, stored().data.state)
        io { evaluator.undoPoint(callback) }
        assertEquals(before, shown())
        assertEquals("deleted", events.last())
    }

    @Test
    fun lostSecondSetOpensAMatchTieBreakToTenThatLosesTheMatch() {
        track("Best of 3 match tie-breaker sets", TrackingModes.MOMENTUM, SetScore(trackedPlayerGames = 6, opponentPlayerGames = 4, state = State.WON),
                SetScore(opponentPlayerGames = 5))
        // Four lost points make 0-6 in the second set, one set each, and the deciding set is a
        // single tie-break game.
        play("LLLL")
        assertEquals(GameTypes.TIE_BREAKER.title, stored().getCurrentSet()!!.currentGame!!.gameType.title)
        play("LLLLLLLLL")
        // Nine points do not win this tie-break, so the match is still tracked; the tenth point
        // ends it.
        assertEquals(listOf("0-9", State.TRACKING), listOf(score(), stored().data.state))
        play("L")
        assertEquals(listOf(State.LOST, 1, 2), stored().data.let { listOf(it.state, it.trackedPlayerSetsWon, it.opponentPlayerSetsWon) })
    }

    @Test
    fun breakPointsAreCountedOnTheServeAndOnTheReturn() {
        track()
        play("LLLL")
        play("WWWW")
        val stats = stored().getCurrentSet()!!.stats
        // The tracked player serves the first game and loses it to love, facing one break point at
        // 0-40; in the next game one break point comes at 40-0 and is won.
        assertEquals(listOf(1, 0, 1, 1), listOf(stats.breakPointsAgainstTotal, stats.breakPointsAgainstWon, stats.breakPointsForTotal, stats.breakPointsForWon))
        assertEquals(listOf(4, 0, 4, 4), listOf(stats.servesTotal, stats.servesWon, stats.returnsTotal, stats.returnsWon))
    }

    @Test
    fun undoingEachPointRestoresScoresGamesSetsAndStatsThroughAFinishedGameAndSet() {
        track("Best of 3 sets", TrackingModes.SERVER_AND_RETURN, SetScore(trackedPlayerGames = 4))
        // Snapshots are taken before each of eight points: aces while the tracked player serves,
        // return winners otherwise. From 4-0 two games make 6-0, so the points cross a finished
        // game and a finished set.
        val before = (1..8).map {
            shown().also {
                if (match.isServingCurrentPoint()) point(RallyResult(RallyResultType.ACE, true), CourtAreaType.SERVE_IN_T)
                else point(RallyResult(RallyResultType.RETURN_WINNER, true), CourtAreaType.RETURN_IN_DEEP_LEFT)
            }
        }
        assertEquals(listOf(State.WON, State.TRACKING), stored().sets.map { it.data.state }.reversed())
        // Undoing one point at a time, newest first, must restore each snapshot in turn.
        before.reversed().forEach { io { evaluator.undoPoint(callback) }; assertEquals(it, shown()) }
        assertEquals(List(8) { "added" } + List(8) { "deleted" }, events)
    }

    @Test
    fun undoingAnAceWithoutACourtAreaLeavesTheServeStatsAsTheyWere() {
        track("Best of 3 sets", TrackingModes.RALLY_DETAILS)
        val before = shown()
        point(RallyResult(RallyResultType.ACE, true), null)
        io { evaluator.undoPoint(callback) }
        assertEquals(before, shown())
    }

    @Test
    fun serveOutThenDoubleFaultAndFootFaultsWriteServesStatsAndScatterData() {
        track("Best of 3 sets", TrackingModes.SERVER_AND_RETURN)
        // A first serve out wide that is not a foot fault; its callback value is recorded.
        io { evaluator.handleServeOutside(CourtAreaType.SERVE_OUT_WIDE, false) { events += "serve $it" } }
        point(RallyResult(RallyResultType.DOUBLE_FAULT, false), CourtAreaType.SERVE_OUT_LONG_T)
        // After a double fault on the second serve made 0-15, the next first serve is a foot fault
        // without a court area, and the foot-fault point makes 0-30.
        io { evaluator.handleServeOutside(null, true) { events += "serve $it" } }
        point(RallyResult(RallyResultType.FOOT_FAULT, false), null)
        assertEquals(listOf("serve true", "added", "serve true", "added"), events)
        assertEquals("0-30", score())
        val points = stored().getCurrentSet()!!.currentGame!!.points
        assertEquals(listOf(true, true), points.map { it.data.firstServeId != null && it.data.secondServeId != null })
        assertEquals(listOf(ServeType.serveOut, ServeType.serveOut, ServeType.footFault, ServeType.footFault).map { "${it.type}" },
                rows("SELECT type FROM Serve ORDER BY type"))
        val set = stored().getCurrentSet()!!
        // Four serves, two first and two second, none won, over two points; the serve stats count
        // one double fault, two foot faults and no first serve in.
        assertEquals(listOf(4, 2, 2, 0, 2), set.stats.let { listOf(it.servesTotal, it.firstServesCount, it.secondServesCount, it.servesWon, it.pointsTotal) })
        assertEquals(listOf(1, 2, 0), set.serveStats.let { listOf(it.doubleFaults, it.footFaults, it.firstServeIn) })
        assertEquals(listOf("true SERVE_OUT_WIDE NONE", "true NONE FOOT_FAULT", "false SERVE_OUT_LONG_T DOUBLE_FAULT", "false NONE FOOT_FAULT").sorted(),
                set.scatterData.map { "${it.isFirstServe} ${it.courtAreaType} ${it.rallyResults}" }.sorted())
    }

    @Test
    fun undoingADoubleFaultTakesBackBothServes() {
        track("Best of 3 sets", TrackingModes.SERVER_AND_RETURN)
        val before = shown()
        io { evaluator.handleServeOutside(CourtAreaType.SERVE_OUT_WIDE, false) {} }
        point(RallyResult(RallyResultType.DOUBLE_FAULT, false), CourtAreaType.SERVE_OUT_LONG_T)
        // Undoing the double fault must also take back the earlier out serve, or the snapshot
        // would differ.
        io { evaluator.undoPoint(callback) }
        assertEquals(before, shown())
    }

    @Test
    fun jumpWithinASetAddsAScoreJumpGameAndAGameToPlay() {
        track()
        play("WW")
        // From 30-0 in the first game, the current set's games are set to 3-2.
        jump(3, 2)
        assertEquals("jumped", events.last())
        assertEquals(listOf("0-0", "0:3 / 0:2"), listOf(score(), sets()))
        val games = stored().getCurrentSet()!!.games
        // Newest first: the new game to play, a finished score-jump game holding 3-2 games with no
        // points, and the interrupted first game, now finished.
        assertEquals(listOf(State.TRACKING, State.FINISHED, State.FINISHED), games.map { it.data.state })
        assertEquals(listOf(3, 2, 0), games[1].data.let { listOf(it.trackedPlayerGamesWonInSet, it.opponentPlayerGamesWonInSet, it.trackedPlayerPoints) })
    }

    @Test
    fun jumpToAFinishedSetOpensTheNextSet() {
        track()
        // Editing the current set to 6-4 finishes it as won, so a new set is opened and tracked.
        jump(6, 4)
        val stored = stored()
        assertEquals(listOf(State.TRACKING, State.WON), stored.sets.map { it.data.state })
        assertEquals(listOf(1, State.TRACKING), listOf(stored.data.trackedPlayerSetsWon, stored.data.state))
        assertEquals(State.TRACKING, stored.getCurrentSet()!!.currentGame!!.data.state)
        assertEquals("2:6 / 2:4", sets())
    }

    @Test
    fun jumpWhoseAddedSetWinsTheMatchSavesThatSetAndWinsTheMatch() {
        track("Best of 3 sets", TrackingModes.MOMENTUM, SetScore(trackedPlayerGames = 2, opponentPlayerGames = 6, state = State.LOST))
        // The current set becomes 7-5 and a won 6-0 set is added, giving two sets to one, so the
        // added set is saved and the match is won.
        jump(7, 5, SetScore(trackedPlayerGames = 6, state = State.WON))
        val stored = stored()
        assertEquals(listOf(State.WON, 2, 1), stored.data.let { listOf(it.state, it.trackedPlayerSetsWon, it.opponentPlayerSetsWon) })
        assertEquals(listOf(State.WON, State.WON, State.LOST), stored.sets.map { it.data.state })
        assertEquals("3:2 2:7 2:6 / 3:6 2:5 2:0", sets())
    }
}
