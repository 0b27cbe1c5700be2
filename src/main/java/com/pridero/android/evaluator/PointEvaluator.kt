/*
 * Records each point of a tracked match and undoes the latest one, keeping the stored point, game,
 * set and match records, the set statistics and the shot records in step with lists held in
 * memory. Adding a point runs a chain of asynchronous database writes: the serve, the point, the
 * game score, then a check whether the game, set or match ended, which may open a new game or set,
 * then the match score summary, then the set statistics and shot records. Undoing runs the mirror
 * chain: it deletes the point, plus any game or set it opened, reopens what it closed, refreshes
 * the summary and subtracts the statistics. In memory the newest point, game and set sit at index
 * 0 of game.points, set.games and match.sets, while shot records are appended to the end of
 * set.scatterData. Each step reads the current set, game and point from match again, and a failed
 * write or a missing current record ends the chain with onError or false.
 */
package com.pridero.android.evaluator

import androidx.lifecycle.LiveData
import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.CourtSide
import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.PointTracking
import com.pridero.android.persistence.bo.RallyResult
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.ServeType
import com.pridero.android.persistence.bo.ShotDirectionType
import com.pridero.android.persistence.bo.ShotIntentionType
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.persistence.bo.SpinType
import com.pridero.android.persistence.models.GameType
import com.pridero.android.persistence.models.ScatterData
import com.pridero.android.persistence.models.SetType
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.State.TRACKING
import com.pridero.android.persistence.room.AppDatabase
import com.pridero.android.util.DateTimeUtils

/**
 * Scores one match. setTypes and gameTypes are read through their current value only when a new
 * set or game has to be opened, so a null value at that moment ends the chain with onError.
 */
class PointEvaluator(
    internal val match: MatchTracking,
    private val setTypes: LiveData<List<SetType>>,
    private val gameTypes: LiveData<List<GameType>>,
    internal val database: AppDatabase
) {

    /**
     * Result listener for addPoint and undoPoint; inside those methods an object of this type also
     * relays the result of the structural steps so the caller is told only after the later steps
     * finish.
     */
    interface Callback {
        /**
         * newGame is set when the point finished a game and a new game was opened, newSet when it
         * finished a set and a new set was opened, and isMatchFinished is true when it ended the
         * match; all three are empty or false for an ordinary point.
         */
        fun onPointAddSuccess(
            point: PointTracking,
            newGame: GameTracking?,
            newSet: MatchSetTracking?,
            isMatchFinished: Boolean
        )

        /**
         * deletedGame is set when undoing removed a game that held no points, and deletedSet when
         * that game was the only one of its set, so the set was removed too.
         */
        fun onPointDeleteSuccess(
            point: PointTracking,
            deletedGame: GameTracking?,
            deletedSet: MatchSetTracking?
        )

        fun onError()

    }

    fun isTracking(): Boolean = match.data.state == TRACKING

    /**
     * Saves one serve attempt and, once it has an id, hands it to RecordCurrentPointServe with
     * this evaluator, the game and the callback; a null from the save reports false.
     */
    private fun addServe(
        currentGame: GameTracking,
        courtAreaType: CourtAreaType?,
        isFootFault: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        // The checks run in order, so an outside area wins over net and net over a foot fault;
        // with a null area and isFootFault true the type is footFault, and with neither it is
        // serveIn.
        val serveType = if (courtAreaType?.isOutside() == true) {
            ServeType.serveOut
        } else if (courtAreaType?.isNet() == true) {
            ServeType.net
        } else if (isFootFault) {
            ServeType.footFault
        } else {
            ServeType.serveIn
        }
        database.addServe(serveType) { serve ->
            if (serve == null) {
                callback(false)
            } else {
                RecordCurrentPointServe(this, currentGame, callback)(serve)
            }
        }
    }

    /**
     * Public entry for a scored point. The match must be tracking and have a current set and game,
     * otherwise onError is reported at once. The rally details are used only by the statistics
     * step at the end of the chain.
     */
    fun addPoint(
        isScoredByTrackedPlayer: Boolean,
        courtAreaType: CourtAreaType?,
        courtSide: CourtSide?,
        rallyResult: RallyResult?,
        shotType: ShotType?,
        spinType: SpinType?,
        shotDirectionType: ShotDirectionType?,
        shotIntentionType: ShotIntentionType?,
        callback: Callback
    ) {
        if (match.data.state != TRACKING) {
            return callback.onError()
        }
        val currentSet = match.getCurrentSet() ?: run { return callback.onError() }
        val currentGame = currentSet.currentGame ?: run { return callback.onError() }

        // The serve write is given an empty callback, so the point chain below starts without
        // waiting for its result.
        addServe(
            currentGame = currentGame,
            courtAreaType = courtAreaType,
            isFootFault = rallyResult?.type == RallyResultType.FOOT_FAULT,
            callback = {}
        )

        // Worked from the scores stored on the game before the new point exists.
        val pointScores = calculateNextPointsAndScores(currentGame, isScoredByTrackedPlayer)
        // Captured now so the statistics step gets the value from before the point is saved and
        // the game state changes.
        val isPointScoredOnFirstServe = match.isFirstServe()

        // Filled in by the relay below and read by the two lambdas that run later, which capture
        // these variables rather than their current values.
        var newPoint: PointTracking? = null
        var newGame: GameTracking? = null
        var newSet: MatchSetTracking? = null
        var isMatchFinished = false
        // Last step: reports success with the captured results, or onError when the statistics
        // write failed or no point was captured.
        val updateStatsCallback: (Boolean) -> Unit = { success ->
            val point = newPoint
            if (!success || point == null) {
                callback.onError()
            } else {
                callback.onPointAddSuccess(point, newGame, newSet, isMatchFinished)
            }
        }
        // Runs after the match summary is written; it starts the statistics step for the captured
        // point and passes the game and set taken at the start of addPoint.
        val updateMatchCallback: (Boolean) -> Unit = { success ->
            val point = newPoint
            if (!success || point == null) {
                callback.onError()
            } else {
                updateSetStats(
                    point, currentGame, currentSet, isPointScoredOnFirstServe, courtAreaType,
                    courtSide, rallyResult, shotType, spinType, shotDirectionType,
                    shotIntentionType, updateStatsCallback
                )
            }
        }
        // The relay stores what the structural chain produced and then refreshes the match score
        // summary before anything is reported to the caller.
        addNewPoint(pointScores.trackedPlayerPoints, pointScores.trackedPlayerScores,
            pointScores.opponentPlayerPoints, pointScores.opponentPlayerScores,
            isScoredByTrackedPlayer, object : Callback {

                override fun onPointAddSuccess(
                    point: PointTracking,
                    _newGame: GameTracking?,
                    _newSet: MatchSetTracking?,
                    _isMatchFinished: Boolean
                ) {
                    newPoint = point
                    newGame = _newGame
                    newSet = _newSet
                    isMatchFinished = _isMatchFinished
                    updateMatchWithCurrentSetAndCurrentGame(updateMatchCallback)
                }

                // Forwarded unchanged to the caller.
                override fun onPointDeleteSuccess(
                    point: PointTracking,
                    deletedGame: GameTracking?,
                    deletedSet: MatchSetTracking?
                ) {
                    callback.onPointDeleteSuccess(point, deletedGame, deletedSet)
                }

                override fun onError() {
                    callback.onError()
                }
            })
    }

    /**
     * Undoes the most recent point: the point and any game or set it opened are deleted and what
     * it closed is reopened, then the match summary is rebuilt and the statistics are reverted,
     * and only then is the caller told. The stats revert runs last so it sees the game's remaining
     * points with the previous point first.
     */
    fun undoPoint(callback: Callback) {
        val point = match.getRecentPoint() ?: run { return callback.onError() }
        var deletedPoint: PointTracking? = null
        var deletedGame: GameTracking? = null
        var deletedSet: MatchSetTracking? = null
        // Last step: reports the deleted records, or onError when reverting failed or nothing was
        // captured.
        val revertStatsCallback: (Boolean) -> Unit = { success ->
            val revertedPoint = deletedPoint
            if (!success || revertedPoint == null) {
                callback.onError()
            } else {
                callback.onPointDeleteSuccess(revertedPoint, deletedGame, deletedSet)
            }
        }
        val updateMatchCallback: (Boolean) -> Unit = { success ->
            val revertedPoint = deletedPoint
            if (!success || revertedPoint == null) {
                callback.onError()
            } else {
                revertSetStats(revertedPoint, revertStatsCallback)
            }
        }
        // The relay keeps the deleted point, game and set for the final report before refreshing
        // the match summary.
        deletePointFromGame(point, object : Callback {
            override fun onPointDeleteSuccess(point: PointTracking, _deletedGame: GameTracking?, _deletedSet: MatchSetTracking?) {
                deletedPoint = point
                deletedGame = _deletedGame
                deletedSet = _deletedSet
                updateMatchWithCurrentSetAndCurrentGame(updateMatchCallback)
            }

            override fun onPointAddSuccess(
                point: PointTracking,
                newGame: GameTracking?,
                newSet: MatchSetTracking?,
                isMatchFinished: Boolean
            ) {
                callback.onPointAddSuccess(point, newGame, newSet, isMatchFinished)
            }

            override fun onError() {
                callback.onError()
            }
        })
    }

    /**
     * Records a missed serve without scoring a point: the serve is saved, the game is marked with
     * whether this was the first serve, and the match summary is rebuilt with RecordMissedServe as
     * its callback. No current set or game reports false.
     */
    fun handleServeOutside(courtAreaType: CourtAreaType?, isFootFault: Boolean, callback: (Boolean) -> Unit) {
        val currentSet = match.getCurrentSet() ?: run { return callback(false) }
        val currentGame = currentSet.currentGame ?: run { return callback(false) }
        // Read before anything is written, so the game and RecordMissedServe both get the value
        // from before this miss.
        val isFirstServe = match.isFirstServe()
        addServe(
            currentGame = currentGame,
            courtAreaType = courtAreaType,
            isFootFault = isFootFault,
            callback = {}
        )
        // Runs without waiting for the serve write above.
        database.updateGame(
            game = currentGame,
            isFirstServeOut = isFirstServe,
            callback = { gameSaved ->
                if (!gameSaved) {
                    callback(false)
                } else {
                    updateMatchWithCurrentSetAndCurrentGame(RecordMissedServe(
                        this, callback, currentSet, isFirstServe, isFootFault, currentGame, courtAreaType))
                }
            }
        )
    }

    /**
     * Works out the game's raw point counts and displayed scores after one more point. The
     * scorer's count goes up by one and the scorer's score is advanced by getNextScores from both
     * current scores, e.g. tracked points 3 becomes 4.
     */
    private fun calculateNextPointsAndScores(game: GameTracking, isScoredByTrackedPlayer: Boolean): PointSummary {
        var trackedPlayerPoints = game.data.trackedPlayerPoints
        var trackedPlayerScores = game.data.trackedPlayerScores
        var opponentPlayerPoints = game.data.opponentPlayerPoints
        var opponentPlayerScores = game.data.opponentPlayerScores
        if (isScoredByTrackedPlayer) {
            trackedPlayerScores = game.getNextScores(trackedPlayerScores, opponentPlayerScores)
            trackedPlayerPoints += 1
            // When getNextScores answers with the REVERSE_ADVANTAGE score, the scorer's score is
            // not advanced; both sides are set to the score the scorer held before the point,
            // leaving them level, while the point count still goes up.
            if (trackedPlayerScores == PointScores.REVERSE_ADVANTAGE.score) {
                trackedPlayerScores = game.data.trackedPlayerScores
                opponentPlayerScores = game.data.trackedPlayerScores
            }
        } else {
            opponentPlayerScores = game.getNextScores(opponentPlayerScores, trackedPlayerScores)
            opponentPlayerPoints += 1
            if (opponentPlayerScores == PointScores.REVERSE_ADVANTAGE.score) {
                opponentPlayerScores = game.data.opponentPlayerScores
                trackedPlayerScores = game.data.opponentPlayerScores
            }
        }
        return PointSummary(
            trackedPlayerPoints = trackedPlayerPoints,
            trackedPlayerScores = trackedPlayerScores,
            opponentPlayerPoints = opponentPlayerPoints,
            opponentPlayerScores = opponentPlayerScores
        )
    }

    /**
     * Saves the new point under the current game and, on success, puts it first in game.points,
     * clears the in-memory serve ids of the game and continues with the game score update.
     */
    private fun addNewPoint(
        trackedPlayerPoints: Int,
        trackedPlayerScores: Int,
        opponentPlayerPoints: Int,
        opponentPlayerScores: Int,
        isScoredByTrackedPlayer: Boolean,
        callback: Callback
    ) {
        val currentSet = match.getCurrentSet() ?: run { return callback.onError() }
        val currentGame = currentSet.currentGame ?: run { return callback.onError() }
        // Asked before the new point joins the list, so the server is worked out from the earlier
        // points only.
        val isTrackedPlayerAtServe = currentGame.isTrackedPlayerCurrentServer(currentGame.points)
        val onCompletePointSave: (PointTracking?) -> Unit = { point ->
            if (point == null) {
                callback.onError()
            } else {
                currentGame.points.add(0, point)
                currentGame.data.currentPointFirstServeId = null
                currentGame.data.currentPointSecondServeId = null
                updateCurrentGameWithNewPoint(callback)
            }
        }
        // pointNo is the size before the new point is added, e.g. 3 earlier points give pointNo 3
        // and the first point of a game gets 0.
        database.savePoint(
            game = currentGame,
            pointNo = currentGame.points.size,
            trackedPlayerPoints = trackedPlayerPoints,
            trackedPlayerScores = trackedPlayerScores,
            opponentPlayerPoints = opponentPlayerPoints,
            opponentPlayerScores = opponentPlayerScores,
            isPointScoredByTrackedPlayer = isScoredByTrackedPlayer,
            isServedByTrackedPlayer = isTrackedPlayerAtServe,
            callback = onCompletePointSave
        )
    }

    /**
     * Copies the raw counts and displayed scores of the game's current point onto the game record,
     * then checks whether the game is over.
     */
    private fun updateCurrentGameWithNewPoint(callback: Callback) {
        val currentSet = match.getCurrentSet() ?: run { return callback.onError() }
        val currentGame = currentSet.currentGame ?: run { return callback.onError() }
        val point = currentGame.currentPoint ?: run { return callback.onError() }
        database.updateGame(
            currentGame,
            false,
            trackedPlayerPoints = point.data.trackedPlayerPoints,
            trackedPlayerScores = point.data.trackedPlayerScores,
            opponentPlayerPoints = point.data.opponentPlayerPoints,
            opponentPlayerScores = point.data.opponentPlayerScores
        ) { gameSaved ->
            if (!gameSaved) {
                callback.onError()
            } else {
                checkCurrentGameFinished(callback)
            }
        }
    }

    /**
     * Decides whether the point ended the game. Only the player who scored can have won it, so
     * isGameWon is asked with the scorer's score first and the set's tie-breaker target. An
     * unfinished game ends the structural chain with no new game or set; a finished one is saved
     * as WON or LOST with the new games-won counts and its duration in minutes.
     */
    private fun checkCurrentGameFinished(callback: Callback) {
        val scoringRule = match.scoringRule
        val currentSet = match.getCurrentSet() ?: run { return callback.onError() }
        val currentGame = currentSet.currentGame ?: run { return callback.onError() }
        val point = currentGame.currentPoint ?: run { return callback.onError() }
        val trackedPlayerGamesWon = currentSet.data.trackedPlayerGamesWon
        val opponentPlayerGamesWon = currentSet.data.opponentPlayerGamesWon
        val tieBreakerUpto = match.getCurrentSetTieBreakerUpto(scoringRule)
        var isCurrentGameWon = false
        // Games won in the set after this game, e.g. 4 to 2 with the tracked player winning the
        // game gives 5 to 2.
        val (isFinished, newTrackedPlayerGamesWon, newOpponentPlayerGamesWon) =
            if (point.data.isPointScoredByTrackedPlayer
                && currentGame.isGameWon(currentGame.data.trackedPlayerScores, currentGame.data.opponentPlayerScores, tieBreakerUpto)
            ) {
                isCurrentGameWon = true
                Triple(true, trackedPlayerGamesWon + 1, opponentPlayerGamesWon)
            } else if (!point.data.isPointScoredByTrackedPlayer
                && currentGame.isGameWon(currentGame.data.opponentPlayerScores, currentGame.data.trackedPlayerScores, tieBreakerUpto)
            ) {
                Triple(true, trackedPlayerGamesWon, opponentPlayerGamesWon + 1)
            } else {
                Triple(false, trackedPlayerGamesWon, opponentPlayerGamesWon)
            }
        if (!isFinished) {
            return callback.onPointAddSuccess(point, null, null, false)
        }
        database.updateGame(
            game = currentGame,
            state = if (isCurrentGameWon) State.WON else State.LOST,
            trackedPlayerGamesWonInSet = newTrackedPlayerGamesWon,
            opponentPlayerGamesWonInSet = newOpponentPlayerGamesWon,
            duration = DateTimeUtils.minutesSince(currentGame.data.matchStartedAt)
        ) { gameSaved ->
            if (!gameSaved) {
                callback.onError()
            } else {
                updateCurrentSetWithFinishedGame(callback)
            }
        }
    }

    /**
     * Copies the games-won counts just stored on the finished game onto the set, then checks
     * whether the set is over.
     */
    private fun updateCurrentSetWithFinishedGame(callback: Callback) {
        val currentSet = match.getCurrentSet() ?: run { return callback.onError() }
        val currentGame = currentSet.currentGame ?: run { return callback.onError() }
        database.updateMatchSet(
            set = currentSet,
            trackedPlayerGamesWon = currentGame.data.trackedPlayerGamesWonInSet,
            opponentPlayerGamesWon = currentGame.data.opponentPlayerGamesWonInSet
        ) { setSaved ->
            if (!setSaved) {
                callback.onError()
            } else {
                checkCurrentSetFinished(callback)
            }
        }
    }

    /**
     * Decides whether the game that just ended also ended the set, again only for the point's
     * scorer, using the set's minimum games to win. An open set gets a new game whose type depends
     * on the deuce rule, the available game types and the tie-breaker point; a finished set is
     * saved as WON or LOST and the match is updated.
     */
    private fun checkCurrentSetFinished(callback: Callback) {
        val scoringRule = match.scoringRule
        val currentSet = match.getCurrentSet() ?: run { return callback.onError() }
        val currentGame = currentSet.currentGame ?: run { return callback.onError() }
        val point = currentGame.currentPoint ?: run { return callback.onError() }
        val minGamesToWinSet = match.getCurrentSetMinGamesToWinSet(scoringRule)
        val tieBreakerAt = match.getCurrentSetTieBreakerAt(scoringRule)
        var isCurrentSetFinished = false
        var isCurrentSetWon = false
        if (point.data.isPointScoredByTrackedPlayer && currentSet.isSetWon(currentSet.data.trackedPlayerGamesWon, currentSet.data.opponentPlayerGamesWon, minGamesToWinSet)) {
            isCurrentSetFinished = true
            isCurrentSetWon = true
        } else if (!point.data.isPointScoredByTrackedPlayer && currentSet.isSetWon(currentSet.data.opponentPlayerGamesWon, currentSet.data.trackedPlayerGamesWon, minGamesToWinSet)) {
            isCurrentSetFinished = true
        }
        if (!isCurrentSetFinished) {
            // The elvis only applies when gameTypes has no value yet, since addNewGame returns
            // Unit.
            gameTypes.value?.let {
                addNewGame(
                    gameType = currentSet.getNextGameType(
                        deuceDecidingPointRule = scoringRule.deuceDecidingPoint,
                        gameTypes = it,
                        tieBreakerAt = tieBreakerAt
                    ),
                    callback = callback
                )
            } ?: callback.onError()
        } else {
            database.updateMatchSet(set = currentSet, state = if (isCurrentSetWon) State.WON else State.LOST) { setSaved ->
                if (!setSaved) {
                    callback.onError()
                } else {
                    updateMatchWithFinishedSet(callback)
                }
            }
        }
    }

    /**
     * Opens the next game of the current set. The new server is the opposite of whoever served the
     * last point of the current game; with no current game it falls back to the match's first
     * server and then to the tracked player. gameNo is the number of games before the new one, and
     * the new game starts with -1 for both games-won counts.
     */
    private fun addNewGame(gameType: GameType, callback: Callback) {
        val currentSet = match.getCurrentSet() ?: run { return callback.onError() }
        val currentGame = currentSet.currentGame
        var isTrackedPlayerAtServe = currentGame?.isTrackedPlayerLastPointServer()?.not() ?: match.data.isTrackedPlayerFirstServer ?: true
        database.saveGame(
            gameNo = currentSet.games.size,
            isTrackedPlayerFirstServer = isTrackedPlayerAtServe,
            gameType = gameType,
            trackedPlayerGamesWonInSet = -1,
            opponentPlayerGamesWonInSet = -1,
            state = TRACKING,
            set = currentSet,
            match = match,
            callback = { game ->
                val point = currentSet.currentGame?.currentPoint
                if (game != null && point != null) {
                    currentSet.games.add(0, game)
                    callback.onPointAddSuccess(point, game, null, false)
                } else {
                    callback.onError()
                }
            }
        )
    }

    /**
     * Adds one set won to the scorer of the point that closed the set, e.g. 1 to 0 becomes 2 to 0
     * for a tracked point, and then checks whether the match is over.
     */
    private fun updateMatchWithFinishedSet(callback: Callback) {
        val currentSet = match.getCurrentSet() ?: run { return callback.onError() }
        val currentGame = currentSet.currentGame ?: run { return callback.onError() }
        val point = currentGame.currentPoint ?: run { return callback.onError() }
        var trackedPlayerSetsWon = match.data.trackedPlayerSetsWon
        var opponentPlayerSetsWon = match.data.opponentPlayerSetsWon
        if (point.data.isPointScoredByTrackedPlayer) {
            trackedPlayerSetsWon += 1
        } else {
            opponentPlayerSetsWon += 1
        }
        database.updateMatch(
            match = match,
            trackedPlayerSetsWon = trackedPlayerSetsWon,
            opponentPlayerSetsWon = opponentPlayerSetsWon
        ) { matchSaved ->
            if (!matchSaved) {
                callback.onError()
            } else {
                checkMatchFinished(callback)
            }
        }
    }

    /**
     * Decides whether the set just won ended the match by comparing the scorer's sets won with
     * setsToWin. An open match gets a new set of the next type, or onError when setTypes has no
     * value; a finished match is saved as WON or LOST with its duration in minutes and reported
     * with isMatchFinished true.
     */
    private fun checkMatchFinished(callback: Callback) {
        val scoringRule = match.scoringRule
        val currentSet = match.getCurrentSet() ?: run { return callback.onError() }
        val currentGame = currentSet.currentGame ?: run { return callback.onError() }
        val point = currentGame.currentPoint ?: run { return callback.onError() }
        var isMatchFinished = false
        var isMatchWon = false
        if (point.data.isPointScoredByTrackedPlayer && match.isMatchWon(match.data.trackedPlayerSetsWon, scoringRule.setsToWin)) {
            isMatchFinished = true
            isMatchWon = true
        } else if (!point.data.isPointScoredByTrackedPlayer && match.isMatchWon(match.data.opponentPlayerSetsWon, scoringRule.setsToWin)) {
            isMatchFinished = true
        }
        if (!isMatchFinished) {
            setTypes.value?.let {
                addNewSet(setType = match.getNextSetType(setTypes = it), callback = callback)
            } ?: callback.onError()
        } else {
            database.updateMatch(
                match = match,
                state = if (isMatchWon) State.WON else State.LOST,
                duration = DateTimeUtils.minutesSince(match.data.startedAt),
                callback = { matchSaved ->
                    if (!matchSaved) {
                        callback.onError()
                    } else {
                        callback.onPointAddSuccess(point, null, null, true)
                    }
                }
            )
        }
    }

    /**
     * Opens the next set with the same server rule as addNewGame, numbered by the count of sets
     * before it and saved in the TRACKING state.
     */
    private fun addNewSet(setType: SetType, callback: Callback) {
        val currentSet = match.getCurrentSet()
        val currentGame = currentSet?.currentGame
        val isTrackedPlayerAtServe = currentGame?.isTrackedPlayerLastPointServer()?.not() ?: match.data.isTrackedPlayerFirstServer ?: true
        database.saveMatchSet(
            match.sets.size,
            isTrackedPlayerAtServe,
            setType,
            TRACKING,
            match,
            null
        ) { set ->
            val newCurrentSet = match.getCurrentSet()
            val newCurrentGame = newCurrentSet?.currentGame
            val point = newCurrentGame?.currentPoint
            if (set != null && point != null) {
                match.sets.add(0, set)
                callback.onPointAddSuccess(point, null, set, false)
            } else {
                callback.onError()
            }
        }
    }

    /**
     * After the stored point is deleted, one of three paths is taken. The current game holding no
     * points means the undone point belongs to an earlier game, as when a game-ending point opened
     * a new, still empty game, so that empty game is removed first. A won or lost match had no new
     * game opened, so it is reopened and the set it closed is counted back. Otherwise only the
     * game's scores are rolled back.
     */
    private fun deletePointFromGame(point: PointTracking, callback: Callback) {
        database.deletePoint(point) { successfulDeletion ->
            if (!successfulDeletion) {
                callback.onError()
            } else {
                val game = match.getCurrentSet()?.currentGame
                if (game != null && game.points.size == 0) {
                    deleteGameFromSet(point, game, callback)
                } else if (match.data.state == State.WON || match.data.state == State.LOST) {
                    database.updateMatch(
                        match = match,
                        state = TRACKING,
                        duration = DateTimeUtils.minutesSince(match.data.startedAt),
                        callback = { matchSaved ->
                            if (!matchSaved) {
                                callback.onError()
                            } else {
                                updateMatchWithDeletedSet(point, null, null, callback)
                            }
                        }
                    )
                } else {
                    updateCurrentGameWithDeletedPoint(point, null, null, callback)
                }
            }
        }
    }

    /**
     * After the empty game is deleted, a set holding just that game was itself opened by the
     * undone point and is deleted too. Otherwise the first game is dropped from memory, e.g. games
     * [g5, g4, g3] become [g4, g3], and the set's games-won counts are rolled back.
     */
    private fun deleteGameFromSet(deletedPoint: PointTracking, game: GameTracking, callback: Callback) {
        database.deleteGame(game) { successfulDeletion ->
            if (!successfulDeletion) {
                callback.onError()
            } else {
                val set = match.getCurrentSet()
                if (set != null && set.games.size == 1) {
                    deleteSet(deletedPoint, game, set, callback)
                } else {
                    val succeedingGames = match.getCurrentSet()?.games?.takeLast((match.getCurrentSet()?.games?.size ?: 1) - 1) ?: emptyList()
                    match.getCurrentSet()?.games?.clear()
                    match.getCurrentSet()?.games?.addAll(succeedingGames)
                    updateCurrentSetWithDeletedGame(deletedPoint, game, null, callback)
                }
            }
        }
    }

    /**
     * Deletes the set opened by the undone point and drops it from the front of match.sets, then
     * takes back the set won that opened it.
     */
    private fun deleteSet(deletedPoint: PointTracking, deletedGame: GameTracking?, set: MatchSetTracking, callback: Callback) {
        database.deleteMatchSet(set) { successfulDeletion ->
            if (!successfulDeletion) {
                callback.onError()
            } else {
                val succeedingSets = match.sets.takeLast(match.sets.size - 1)
                match.sets.clear()
                match.sets.addAll(succeedingSets)
                updateMatchWithDeletedSet(deletedPoint, deletedGame, set, callback)
            }
        }
    }

    /**
     * Subtracts one set won from the scorer of the undone point, e.g. 2 to 1 becomes 1 to 1 for a
     * tracked point, then continues with the set's game counts.
     */
    private fun updateMatchWithDeletedSet(deletedPoint: PointTracking, deletedGame: GameTracking?, deletedSet: MatchSetTracking?, callback: Callback) {
        var trackedPlayerSetsWon = match.data.trackedPlayerSetsWon
        var opponentPlayerSetsWon = match.data.opponentPlayerSetsWon
        if (deletedPoint.data.isPointScoredByTrackedPlayer) {
            trackedPlayerSetsWon -= 1
        } else {
            opponentPlayerSetsWon -= 1
        }
        database.updateMatch(
            match = match,
            trackedPlayerSetsWon = trackedPlayerSetsWon,
            opponentPlayerSetsWon = opponentPlayerSetsWon
        ) { successfulUpdate ->
            if (!successfulUpdate) {
                callback.onError()
            } else {
                updateCurrentSetWithDeletedGame(deletedPoint, deletedGame, deletedSet, callback)
            }
        }
    }

    /**
     * The set's games-won counts are rebuilt from the counts stored on its first game, the one the
     * undone point finished, minus one for the scorer: a game stored at 5 to 3 with a tracked
     * point gives 4 to 3. With no game the scorer gets 0 and the other side 0. A set that is no
     * longer tracking was closed by this point and is reopened before the game is rolled back.
     */
    private fun updateCurrentSetWithDeletedGame(deletedPoint: PointTracking, deletedGame: GameTracking?, deletedSet: MatchSetTracking?, callback: Callback) {
        val set = match.getCurrentSet() ?: run { return callback.onError() }
        val game = set.games.firstOrNull()
        var trackedPlayerGamesWonInSet = 0
        var opponentPlayerGamesWonInSet = 0
        if (deletedPoint.data.isPointScoredByTrackedPlayer) {
            trackedPlayerGamesWonInSet = (game?.data?.trackedPlayerGamesWonInSet ?: 1) - 1
            opponentPlayerGamesWonInSet = game?.data?.opponentPlayerGamesWonInSet ?: 0
        } else {
            trackedPlayerGamesWonInSet = game?.data?.trackedPlayerGamesWonInSet ?: 0
            opponentPlayerGamesWonInSet = (game?.data?.opponentPlayerGamesWonInSet ?: 1) - 1
        }
        database.updateMatchSet(
            set = set,
            trackedPlayerGamesWon = trackedPlayerGamesWonInSet,
            opponentPlayerGamesWon = opponentPlayerGamesWonInSet
        ) { setSaved ->
            if (!setSaved) {
                callback.onError()
            } else if (set.data.state == TRACKING) {
                updateCurrentGameWithDeletedPoint(deletedPoint, deletedGame, deletedSet, callback)
            } else {
                revertCurrentSetFinished(deletedPoint, deletedGame, deletedSet, callback)
            }
        }
    }

    /**
     * Drops the undone point from the front of game.points and copies the raw counts and scores of
     * the point now first onto the game, or zeros when none remain. A game that is no longer
     * tracking was closed by the undone point and is reopened next.
     */
    private fun updateCurrentGameWithDeletedPoint(deletedPoint: PointTracking, deletedGame: GameTracking?, deletedSet: MatchSetTracking?, callback: Callback) {
        val set = match.getCurrentSet() ?: run { return callback.onError() }
        val game = set.currentGame ?: run { return callback.onError() }
        val succeedingPoints = game.points.takeLast(game.points.size - 1)
        game.points.clear()
        game.points.addAll(succeedingPoints)
        val point = game.points.firstOrNull()
        database.updateGame(
            game,
            false,
            trackedPlayerPoints = point?.data?.trackedPlayerPoints ?: 0,
            trackedPlayerScores = point?.data?.trackedPlayerScores ?: 0,
            opponentPlayerPoints = point?.data?.opponentPlayerPoints ?: 0,
            opponentPlayerScores = point?.data?.opponentPlayerScores ?: 0
        ) { gameSaved ->
            if (!gameSaved) {
                callback.onError()
            } else if (game.data.state == TRACKING) {
                callback.onPointDeleteSuccess(deletedPoint, deletedGame, deletedSet)
            } else {
                revertCurrentGameFinished(deletedPoint, deletedGame, deletedSet, callback)
            }
        }
    }

    /**
     * Puts the set back into TRACKING before the game's points are rolled back.
     */
    private fun revertCurrentSetFinished(deletedPoint: PointTracking, deletedGame: GameTracking?, deletedSet: MatchSetTracking?, callback: Callback) {
        val set = match.getCurrentSet() ?: run { return callback.onError() }
        database.updateMatchSet(
            set = set,
            state = TRACKING
        ) { setSaved ->
            if (!setSaved) {
                callback.onError()
            } else {
                updateCurrentGameWithDeletedPoint(deletedPoint, deletedGame, deletedSet, callback)
            }
        }
    }

    /**
     * Puts the finished game back into TRACKING and subtracts the game it gave the scorer from the
     * games-won counts stored on it, e.g. 5 to 3 becomes 4 to 3 for a tracked point; the stored
     * duration is kept.
     */
    private fun revertCurrentGameFinished(deletedPoint: PointTracking, deletedGame: GameTracking?, deletedSet: MatchSetTracking?, callback: Callback) {
        val set = match.getCurrentSet() ?: run { return callback.onError() }
        val game = set.currentGame ?: run { return callback.onError() }
        val trackedPlayerGamesWon = game.data.trackedPlayerGamesWonInSet
        val opponentPlayerGamesWon = game.data.opponentPlayerGamesWonInSet
        val gamesWonInSet = if (deletedPoint.data.isPointScoredByTrackedPlayer) {
            Pair(trackedPlayerGamesWon - 1, opponentPlayerGamesWon)
        } else {
            Pair(trackedPlayerGamesWon, opponentPlayerGamesWon - 1)
        }
        database.updateGame(
            game = game,
            state = TRACKING,
            trackedPlayerGamesWonInSet = gamesWonInSet.first,
            opponentPlayerGamesWonInSet = gamesWonInSet.second,
            duration = game.data.duration,
            callback = { gameSaved ->
                if (!gameSaved) {
                    callback.onError()
                } else {
                    callback.onPointDeleteSuccess(deletedPoint, deletedGame, deletedSet)
                }
            }
        )
    }

    /**
     * Adds one point to the set's statistics and writes them. Served points are split by whether
     * the point was settled on the first serve; points on the opponent's serve count as first or
     * second returns. Momentum tracking stops after this write with true, a missing court side or
     * rally result reports false, and any other point also gets a shot record.
     */
    private fun updateSetStats(
        point: PointTracking,
        game: GameTracking,
        set: MatchSetTracking,
        isPointScoredOnFirstServe: Boolean,
        courtAreaType: CourtAreaType?,
        courtSide: CourtSide?,
        rallyResult: RallyResult?,
        shotType: ShotType?,
        spinType: SpinType?,
        shotDirectionType: ShotDirectionType?,
        shotIntentionType: ShotIntentionType?,
        callback: (Boolean) -> Unit
    ) {
        val stat = set.stats

        if (point.data.isServedByTrackedPlayer) {
            stat.servesTotal++
            if (isPointScoredOnFirstServe) {
                stat.firstServesCount++
            } else {
                stat.secondServesCount++
            }
            stat.servesWon += if (point.data.isPointScoredByTrackedPlayer) 1 else 0
            stat.firstServesWon += if (point.data.isPointScoredByTrackedPlayer && isPointScoredOnFirstServe) 1 else 0
            stat.secondServesWon += if (point.data.isPointScoredByTrackedPlayer && !isPointScoredOnFirstServe) 1 else 0
        } else {
            if (isPointScoredOnFirstServe) {
                stat.firstReturnsCount++
                stat.firstReturnsWon += if (point.data.isPointScoredByTrackedPlayer) 1 else 0
            } else {
                stat.secondReturnCount++
                stat.secondReturnsWon += if (point.data.isPointScoredByTrackedPlayer) 1 else 0
            }
            stat.returnsTotal++
            stat.returnsWon += if (point.data.isPointScoredByTrackedPlayer) 1 else 0
        }

        stat.pointsTotal++
        stat.pointsWon += if (point.data.isPointScoredByTrackedPlayer) 1 else 0

        // Index 0 is the point just added and index 1 the one before it, whose scores are the
        // score this point was played at, so the first point of a game is not checked for a break
        // point.
        if (game.points.size > 1) {
            val scoringRule = match.scoringRule
            val recentPoint = game.points.get(1)
            val tieBreakerUpto = match.getCurrentSetTieBreakerUpto(scoringRule)
            // On the tracked player's serve, a point is a break point against when the opponent
            // winning it from the previous score would win the game; the tracked player saves it
            // by scoring. The other branch counts break points for the tracked player on the
            // opponent's serve.
            if (point.data.isServedByTrackedPlayer) {
                if (game.isGameWon(
                        playerScores = game.getNextScores(
                            recentPoint.data.opponentPlayerScores,
                            recentPoint.data.trackedPlayerScores
                        ), opponentScores = recentPoint.data.trackedPlayerScores,
                        tieBreakerUpto = tieBreakerUpto
                    )
                ) {
                    stat.breakPointsAgainstTotal++
                    stat.breakPointsAgainstWon += if (point.data.isPointScoredByTrackedPlayer) 1 else 0
                }
            } else {
                if (game.isGameWon(
                        playerScores = game.getNextScores(recentPoint.data.trackedPlayerScores, recentPoint.data.opponentPlayerScores),
                        opponentScores = recentPoint.data.opponentPlayerScores,
                        tieBreakerUpto = tieBreakerUpto
                    )
                ) {
                    stat.breakPointsForTotal++
                    stat.breakPointsForWon += if (point.data.isPointScoredByTrackedPlayer) 1 else 0
                }
            }
        }
        database.updateMatchSetStats(stat) {
            if (!it) {
                callback(false)
            } else if (match.isMomentumTracking()) {
                return@updateMatchSetStats callback(true)
            } else if (courtSide == null || rallyResult == null) {
                return@updateMatchSetStats callback(false)
            } else {
                saveScatterDataForSet(
                    set = set,
                    isServedByTrackedPlayer = point.data.isServedByTrackedPlayer,
                    isFirstServe = isPointScoredOnFirstServe,
                    isPointScoredByTrackedPlayer = point.data.isPointScoredByTrackedPlayer,
                    courtAreaType = courtAreaType,
                    courtSide = courtSide,
                    rallyResult = rallyResult,
                    shotType = shotType,
                    spinType = spinType,
                    shotDirectionType = shotDirectionType,
                    shotIntentionType = shotIntentionType,
                    callback = callback
                )
            }
        }
    }

    /**
     * Subtracts the undone point from the current set's statistics. Unlike the add path, the serve
     * number is taken from whether the point has a second serve id. The break-point check mirrors
     * updateSetStats but reads index 0, since the undone point has already left game.points.
     */
    private fun revertSetStats(deletedPoint: PointTracking, callback: (Boolean) -> Unit) {
        // Uses the first statistics row of the current set; no row or no current game reports
        // false.
        val stat = match.getCurrentSet()?._stats?.firstOrNull() ?: run { return callback(false) }
        val currentGame = match.getCurrentSet()?.currentGame ?: run { return callback(false) }
        if (deletedPoint.data.isServedByTrackedPlayer) {
            if (deletedPoint.data.secondServeId == null) {
                stat.firstServesWon -= if (deletedPoint.data.isPointScoredByTrackedPlayer) 1 else 0
                stat.servesTotal -= 1
            } else {
                stat.secondServesWon -= if (deletedPoint.data.isPointScoredByTrackedPlayer) 1 else 0
                stat.secondServesCount -= 1
                // A point on a second serve takes two serves off the total: the faulted first
                // serve and the point each counted one.
                stat.servesTotal -= 2
            }
            stat.firstServesCount -= 1
            stat.servesWon -= if (deletedPoint.data.isPointScoredByTrackedPlayer) 1 else 0
        } else {
            if (deletedPoint.data.secondServeId == null) {
                stat.firstReturnsWon -= if (deletedPoint.data.isPointScoredByTrackedPlayer) 1 else 0
                stat.firstReturnsCount -= 1
            } else {
                stat.secondReturnsWon -= if (deletedPoint.data.isPointScoredByTrackedPlayer) 1 else 0
                stat.secondReturnCount -= 1
            }
            stat.returnsTotal -= 1
            stat.returnsWon -= if (deletedPoint.data.isPointScoredByTrackedPlayer) 1 else 0
        }
        stat.pointsWon -= if (deletedPoint.data.isPointScoredByTrackedPlayer) 1 else 0
        stat.pointsTotal -= 1

        // Index 0 now holds the point played before the undone one, so its scores are the score
        // the undone point started from.
        if (currentGame.points.size > 0) {
            val scoringRule = match.scoringRule
            val recentPoint = currentGame.points.get(0)
            val tieBreakerUpto = match.getCurrentSetTieBreakerUpto(scoringRule)
            if (deletedPoint.data.isServedByTrackedPlayer) {
                if (currentGame.isGameWon(
                        playerScores = currentGame.getNextScores(
                            recentPoint.data.opponentPlayerScores,
                            recentPoint.data.trackedPlayerScores
                        ), opponentScores = recentPoint.data.trackedPlayerScores,
                        tieBreakerUpto = tieBreakerUpto
                    )
                ) {
                    stat.breakPointsAgainstTotal -= 1
                    stat.breakPointsAgainstWon -= if (deletedPoint.data.isPointScoredByTrackedPlayer) 1 else 0
                }
            } else {
                if (currentGame.isGameWon(
                        playerScores = currentGame.getNextScores(recentPoint.data.trackedPlayerScores, recentPoint.data.opponentPlayerScores),
                        opponentScores = recentPoint.data.opponentPlayerScores,
                        tieBreakerUpto = tieBreakerUpto
                    )
                ) {
                    stat.breakPointsForTotal -= 1
                    stat.breakPointsForWon -= if (deletedPoint.data.isPointScoredByTrackedPlayer) 1 else 0
                }
            }
        }
        // Momentum tracking has no shot records, so it and a missing set finish here with true.
        database.updateMatchSetStats(stat) {
            if (!it) {
                callback(false)
            } else {
                val set = match.getCurrentSet()
                if (match.isMomentumTracking() || set == null) {
                    return@updateMatchSetStats callback(true)
                } else {
                    deleteRecentScatterData(set, deletedPoint, callback)
                }
            }
        }
    }

    /**
     * Counts one serve outcome on the set's first serve-stats row, or reports false when the set
     * has none. Only ace, unreturned serve, double fault and foot fault have counters here. A null
     * scorer adds no point won.
     */
    private fun updateServeStats(
        set: MatchSetTracking,
        isFirstServe: Boolean,
        isServeIn: Boolean,
        isPointScoredByTrackedPlayer: Boolean?,
        rallyResult: RallyResult,
        callback: (Boolean) -> Unit
    ) {
        val serveStat = set._serveStats.firstOrNull()
        if (serveStat == null) {
            callback(false)
        } else {
            when (rallyResult.type) {
                RallyResultType.ACE -> serveStat.aces++
                RallyResultType.UN_RETURNED_SERVE -> serveStat.unreturnedServes++
                RallyResultType.DOUBLE_FAULT -> serveStat.doubleFaults++
                RallyResultType.FOOT_FAULT -> serveStat.footFaults++
                else -> { }
            }
            // isServeIn is false for a missing area and for outside or net areas, so those first
            // serves are not counted as in.
            if (isFirstServe && isServeIn) {
                serveStat.firstServeIn++
            }
            if (isPointScoredByTrackedPlayer == true) {
                if (isFirstServe) {
                    serveStat.pointsWonOn1stServe++
                } else {
                    serveStat.pointsWonOn2ndServe++
                }
            }
            database.updateServeStats(serveStat, callback = callback)
        }
    }

    /**
     * Takes back what updateServeStats counted for one stored shot record. A first-serve record of
     * a point that also had a second serve changes neither firstServeIn nor points won, since that
     * first serve was missed.
     */
    private fun revertServeStats(
        set: MatchSetTracking,
        deletedPoint: PointTracking,
        deletedScatterData: ScatterData,
        callback: (Boolean) -> Unit
    ) {
        val serveStat = set._serveStats.firstOrNull()
        if (serveStat == null) {
            callback(false)
        } else {
            when (deletedScatterData.rallyResults) {
                RallyResultType.ACE -> serveStat.aces--
                RallyResultType.UN_RETURNED_SERVE -> serveStat.unreturnedServes--
                RallyResultType.DOUBLE_FAULT -> serveStat.doubleFaults--
                RallyResultType.FOOT_FAULT -> serveStat.footFaults--
                else -> { }
            }
            // Counted as in only with an area neither NONE (none given), outside nor net, as when added.
            if (deletedScatterData.isFirstServe && deletedPoint.data.secondServeId == null && deletedScatterData.courtAreaType != CourtAreaType.NONE
                && deletedScatterData.courtAreaType.isOutside().not() && deletedScatterData.courtAreaType.isNet().not()) {
                serveStat.firstServeIn--
            }
            if (deletedPoint.data.isPointScoredByTrackedPlayer) {
                if (deletedScatterData.isFirstServe && deletedPoint.data.secondServeId == null) {
                    serveStat.pointsWonOn1stServe--
                } else if (!deletedScatterData.isFirstServe) {
                    serveStat.pointsWonOn2ndServe--
                }
            }
            database.updateServeStats(serveStat, callback = callback)
        }
    }

    /**
     * Counts one return outcome on the set's first return-stats row, or reports false when there
     * is none; the return-specific outcomes get their own counters and foot faults are not counted
     * here.
     */
    private fun updateReturnStats(
        set: MatchSetTracking,
        isFirstServe: Boolean,
        isPointScoredByTrackedPlayer: Boolean?,
        rallyResult: RallyResult,
        callback: (Boolean) -> Unit
    ) {
        val returnStat = set._returnStats.firstOrNull()
        if (returnStat == null) {
            callback(false)
        } else {
            when (rallyResult.type) {
                RallyResultType.ACE -> returnStat.aces++
                RallyResultType.UN_RETURNED_SERVE -> returnStat.unreturnedServes++
                RallyResultType.DOUBLE_FAULT -> returnStat.doubleFaults++
                RallyResultType.RETURN_WINNER -> returnStat.returnWinners++
                RallyResultType.FORCED_OPPONENT_ERROR -> returnStat.returnForcedErrors++
                RallyResultType.RETURN_ERROR -> returnStat.returnErrors++
                else -> { }
            }
            if (isPointScoredByTrackedPlayer == true) {
                if (isFirstServe) {
                    returnStat.pointsWonOn1stServe++
                } else {
                    returnStat.pointsWonOn2ndServe++
                }
            }
            database.updateReturnStats(returnStat, callback = callback)
        }
    }

    /**
     * Takes back what updateReturnStats counted, with the same first- and second-serve rule as
     * revertServeStats.
     */
    private fun revertReturnStats(
        set: MatchSetTracking,
        deletedPoint: PointTracking,
        deletedScatterData: ScatterData,
        callback: (Boolean) -> Unit
    ) {
        val returnStat = set._returnStats.firstOrNull()
        if (returnStat == null) {
            callback(false)
        } else {
            when (deletedScatterData.rallyResults) {
                RallyResultType.ACE -> returnStat.aces--
                RallyResultType.UN_RETURNED_SERVE -> returnStat.unreturnedServes--
                RallyResultType.DOUBLE_FAULT -> returnStat.doubleFaults--
                RallyResultType.RETURN_WINNER -> returnStat.returnWinners--
                RallyResultType.FORCED_OPPONENT_ERROR -> returnStat.returnForcedErrors--
                RallyResultType.RETURN_ERROR -> returnStat.returnErrors--
                else -> { }
            }
            if (deletedPoint.data.isPointScoredByTrackedPlayer) {
                if (deletedScatterData.isFirstServe && deletedPoint.data.secondServeId == null) {
                    returnStat.pointsWonOn1stServe--
                } else if (!deletedScatterData.isFirstServe) {
                    returnStat.pointsWonOn2ndServe--
                }
            }
            database.updateReturnStats(returnStat, callback = callback)
        }
    }

    /**
     * Saves the shot record of one point; missing shot details are stored as the NONE value of
     * their type. The saved record is appended to set.scatterData, which deleteRecentScatterData
     * relies on when it removes from the end. Points on the tracked player's serve then update
     * serve stats, all others return stats.
     */
    internal fun saveScatterDataForSet(
        set: MatchSetTracking,
        isServedByTrackedPlayer: Boolean,
        isFirstServe: Boolean,
        isPointScoredByTrackedPlayer: Boolean?,
        courtAreaType: CourtAreaType?,
        courtSide: CourtSide,
        rallyResult: RallyResult,
        shotType: ShotType?,
        spinType: SpinType?,
        shotDirectionType: ShotDirectionType?,
        shotIntentionType: ShotIntentionType?,
        callback: (Boolean) -> Unit
    ) {
        database.saveScatterData(
            set = set,
            isForServe = isServedByTrackedPlayer,
            isFirstServe = isFirstServe,
            courtAreaType = courtAreaType ?: CourtAreaType.NONE,
            courtSide = courtSide,
            rallyResults = rallyResult.type,
            shotType = shotType ?: ShotType.NONE,
            spinType = spinType ?: SpinType.NONE,
            shotDirectionType = shotDirectionType ?: ShotDirectionType.NONE,
            shotIntentionType = shotIntentionType ?: ShotIntentionType.NONE
        ) { savedScatterData ->
            if (savedScatterData == null) {
                callback(false)
            } else {
                set.scatterData.add(savedScatterData)
                if (isServedByTrackedPlayer) {
                    updateServeStats(
                        set = set,
                        isFirstServe = isFirstServe,
                        isServeIn = courtAreaType != null && courtAreaType.isOutside().not() && courtAreaType.isNet().not(),
                        isPointScoredByTrackedPlayer = isPointScoredByTrackedPlayer,
                        rallyResult = rallyResult,
                        callback = callback
                    )
                } else {
                    updateReturnStats(
                        set = set,
                        isFirstServe = isFirstServe,
                        isPointScoredByTrackedPlayer = isPointScoredByTrackedPlayer,
                        rallyResult = rallyResult,
                        callback = callback
                    )
                }
            }
        }
    }

    /**
     * Removes the newest shot record, or the newest two when the undone point had a second serve
     * and the last record is a second-serve one, and takes back the statistics each record
     * counted. With no records at all it reports false.
     */
    private fun deleteRecentScatterData(set: MatchSetTracking, deletedPoint: PointTracking, callback: (Boolean) -> Unit) {
        val lastScatterData = set.scatterData.lastOrNull()
        if (lastScatterData == null) {
            callback(false)
        } else {
            // Deletes one record, reverts its stats and hands the result on.
            fun deleteAndRevert(scatterData: ScatterData, onReverted: (Boolean) -> Unit) {
                database.deleteScatterData(scatterData) {
                    if (it) {
                        // The record handed in is the last one at this moment, so it is removed
                        // from the end of the list.
                        set.scatterData.removeAt(set.scatterData.size - 1)
                        if (scatterData.isForServe) {
                            revertServeStats(set, deletedPoint, scatterData, onReverted)
                        } else {
                            revertReturnStats(set, deletedPoint, scatterData, onReverted)
                        }
                    } else {
                        callback(false)
                    }
                }
            }
            // The second removal starts only after the first one is reverted, and the callback is
            // invoked once at the end.
            if (deletedPoint.data.secondServeId != null && lastScatterData.isFirstServe == false) {
                deleteAndRevert(lastScatterData) { reverted ->
                    val previousScatterData = set.scatterData.lastOrNull()
                    if (!reverted || previousScatterData == null) {
                        callback(false)
                    } else {
                        deleteAndRevert(previousScatterData, callback)
                    }
                }
            } else {
                deleteAndRevert(lastScatterData, callback)
            }
        }
    }

    /**
     * Rebuilds the score display strings stored on the match: the current game score of each side,
     * with the ADVANTAGE score shown as its text, and a per-set summary. No current set or game
     * reports false.
     */
    private fun updateMatchWithCurrentSetAndCurrentGame(callback: (Boolean) -> Unit) {
        val set = match.getCurrentSet() ?: run { return callback(false) }
        val game = set.currentGame ?: run { return callback(false) }
        val currentGameTrackedPlayerScores: String
        val currentGameOpponentPlayerScores: String
        if (match.data.state != TRACKING) {
            // match is completed
            currentGameTrackedPlayerScores = "0"
            currentGameOpponentPlayerScores = "0"
        } else {
            currentGameTrackedPlayerScores = if (game.data.trackedPlayerScores == PointScores.ADVANTAGE.score) {
                PointScores.ADVANTAGE.text
            } else {
                game.data.trackedPlayerScores.toString()
            }
            currentGameOpponentPlayerScores = if (game.data.opponentPlayerScores == PointScores.ADVANTAGE.score) {
                PointScores.ADVANTAGE.text
            } else {
                game.data.opponentPlayerScores.toString()
            }
        }
        // match.sets holds the newest set first, so reversing gives the summary oldest first; each
        // set appears as its state ordinal and games won, joined by spaces, e.g. two sets won 6
        // and 3 by the tracked player read "a:6 b:3", where a and b are the sets' state ordinals.
        val trackedPlayerScoreSummary = match.sets.reversed().mapNotNull {
                // A set in which neither side has won a game is left out, so a newly opened set
                // does not show until a game is won in it.
                if ((it.data.trackedPlayerGamesWon > 0 || it.data.opponentPlayerGamesWon > 0).not()) {
                    return@mapNotNull null
                }
                if (match.scoringRule.lastSetMinGamesToWinSet == 1 && it.data.setNo == 2) {
                    // last set is chosen as single tiebreaker game to win set, show ongoing game point score here
                    return@mapNotNull "${it.data.state.ordinal}:${game.data.trackedPlayerScores}"
                } else {
                    return@mapNotNull "${it.data.state.ordinal}:${it.data.trackedPlayerGamesWon}"
                }
            }
            .joinToString(separator = " ").trim()
        val opponentPlayerScoreSummary = match.sets.reversed().mapNotNull {
                if ((it.data.trackedPlayerGamesWon > 0 || it.data.opponentPlayerGamesWon > 0).not()) {
                    return@mapNotNull null
                }
                if (match.scoringRule.lastSetMinGamesToWinSet == 1 && it.data.setNo == 2) {
                    // last set is chosen as single tiebreaker game to win set, show ongoing game point score here
                    return@mapNotNull "${it.data.state.ordinal}:${game.data.opponentPlayerScores}"
                } else {
                    return@mapNotNull "${it.data.state.ordinal}:${it.data.opponentPlayerGamesWon}"
                }
            }
            .joinToString(separator = " ").trim()
        database.updateMatch(
            match = match,
            trackedPlayerCurrentGameScores = currentGameTrackedPlayerScores,
            opponentPlayerCurrentGameScores = currentGameOpponentPlayerScores,
            trackedPlayerGamesWonInSets = trackedPlayerScoreSummary,
            opponentPlayerGamesWonInSets = opponentPlayerScoreSummary,
            callback = callback
        )
    }

    fun startTracking() {
    }

}
