/*
 * Applies a jump-score edit to a tracked match as a chain of asynchronous database writes, each
 * started from the completion lambda of the one before. handleJumpScore starts the chain only when
 * the first editable set score has more games than its minimums. The chain then finishes the
 * running game, stores the edited games on the current set, and saves one finished game that
 * records them. From there it either opens a new tracking game or closes the set and adds further
 * sets. Every successful run of the chain ends by rewriting the match's score lines, set counts
 * and, once a side has enough sets, its final state. A failed write or a missing set, game or rule
 * stops the chain with onJumpScoreError, and new games and sets are pushed to index 0 of the
 * in-memory lists as they are saved.
 */
package com.pridero.android.evaluator

import androidx.lifecycle.LiveData
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.models.GameType
import com.pridero.android.persistence.models.SetType
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.room.AppDatabase
import com.pridero.android.util.DateTimeUtils

/**
 * setTypes and gameTypes are read through their current LiveData value, and an unset value is
 * treated as an empty list.
 */
class JumpScoreEvaluator(
    val match: MatchTracking,
    private val setTypes: LiveData<List<SetType>>,
    private val gameTypes: LiveData<List<GameType>>,
    val database: AppDatabase,
) {
    /**
     * Every branch of the chain ends by calling one of these two methods, from inside the database
     * completion lambdas.
     */
    interface Callback {
        fun onJumpScoreSuccess()
        fun onJumpScoreError()
    }

    fun handleJumpScore(setScores: List<SetScore>, callback: Callback) {
        val startingSetScore = setScores.firstOrNull { it.canEditGames }
        // Only the first score with canEditGames is checked. For example, trackedPlayerGames 4
        // with trackedPlayerMinGames 2 starts the chain, while games equal to both minimums report
        // success without any database write.
        if (startingSetScore != null &&
            (startingSetScore.trackedPlayerGames > startingSetScore.trackedPlayerMinGames ||
                    startingSetScore.opponentPlayerGames > startingSetScore.opponentPlayerMinGames)) {
            finishCurrentGame(setScores, callback)
        } else {
            callback.onJumpScoreSuccess()
        }
    }

    private fun finishCurrentGame(setScores: List<SetScore>, callback: Callback) {
        // The game in progress is closed first, keeping its stored games-won values, with a
        // duration counted from matchStartedAt.
        val currentGame = match.getCurrentSet()?.currentGame ?: return callback.onJumpScoreError()

        database.updateGame(
            game = currentGame,
            state = State.FINISHED,
            trackedPlayerGamesWonInSet = currentGame.data.trackedPlayerGamesWonInSet,
            opponentPlayerGamesWonInSet = currentGame.data.opponentPlayerGamesWonInSet,
            duration = DateTimeUtils.minutesSince(currentGame.data.matchStartedAt)
        ) { updated ->
            if (!updated) {
                callback.onJumpScoreError()
            } else {
                updateCurrentSet(setScores, callback)
            }
        }
    }

    private fun updateCurrentSet(setScores: List<SetScore>, callback: Callback) {
        val currentSet = match.getCurrentSet() ?: return callback.onJumpScoreError()
        val startingSetScore = setScores.firstOrNull { it.canEditGames } ?: return callback.onJumpScoreError()

        // The current set takes the edited totals of the first editable score before the game that
        // records them is saved.
        database.updateMatchSet(currentSet, startingSetScore.trackedPlayerGames, startingSetScore.opponentPlayerGames) { updated ->
            if (!updated) {
                callback.onJumpScoreError()
            } else {
                createJumpScoreGameInCurrentSet(setScores, callback)
            }
        }
    }

    /**
     * The set, score and rule are looked up again rather than passed in, and a missing one ends
     * the chain with an error.
     */
    private fun createJumpScoreGameInCurrentSet(setScores: List<SetScore>, callback: Callback) {
        val currentSet = match.getCurrentSet() ?: return callback.onJumpScoreError()
        val startingSetScore = setScores.firstOrNull { it.canEditGames } ?: return callback.onJumpScoreError()
        val rule = match._scoringRule.firstOrNull() ?: return callback.onJumpScoreError()

        val tieBreakerAt = match.getCurrentSetTieBreakerAt(rule)

        val gameType = currentSet.getNextGameType(rule.deuceDecidingPoint, gameTypes.value ?: listOf(), tieBreakerAt)

        // gameNo is the count of games before insertion, so with 7 saved games the new one gets
        // number 7. Its games-won values are read from currentSet.data after the set update.
        database.saveGame(
            gameNo = currentSet.games.size,
            isTrackedPlayerFirstServer = currentSet.data.isTrackedPlayerFirstServer,
            gameType = gameType,
            trackedPlayerGamesWonInSet = currentSet.data.trackedPlayerGamesWon,
            opponentPlayerGamesWonInSet = currentSet.data.opponentPlayerGamesWon,
            state = State.FINISHED,
            set = currentSet,
            match = match
        ) { newGame ->
            if (newGame == null) {
                callback.onJumpScoreError()
            } else {
                currentSet.games.add(0, newGame)

                // A starting score still in TRACKING means play goes on in this set. Any other
                // state closes the set through finishCurrentSet.
                if (startingSetScore.state == State.TRACKING) {
                    createNewGameInCurrentSet(setScores, callback)
                } else {
                    finishCurrentSet(setScores, callback)
                }
            }
        }
    }

    private fun createNewGameInCurrentSet(setScores: List<SetScore>, callback: Callback) {
        val currentSet = match.getCurrentSet() ?: return callback.onJumpScoreError()
        val rule = match._scoringRule.firstOrNull() ?: return callback.onJumpScoreError()

        val tieBreakerAt = match.getCurrentSetTieBreakerAt(rule)
        // deltaGames adds the first editable score's games above its minimums to the full totals
        // of any later editable scores. For example, 5 and 3 games over minimums 2 and 1 give 5.
        // It is non-null here because this step is reached only after handleJumpScore found an
        // editable score.
        var deltaGames: Int? = null
        setScores.forEach {
            if (it.canEditGames) {
                deltaGames = deltaGames?.plus(it.trackedPlayerGames + it.opponentPlayerGames)
                    ?: (it.trackedPlayerGames - it.trackedPlayerMinGames + (it.opponentPlayerGames - it.opponentPlayerMinGames))
            }
        }

        // The parity of the jumped games decides who serves the new game
        var isTrackedPlayerFirstServerOnNewPoint = (currentSet.currentGame?.isTrackedPlayerFirstPointServer())
            ?: match.data.isTrackedPlayerFirstServer ?: true
        // The base value is the first-point server of currentGame, else the match's first server,
        // else true. An even count such as 4 flips it, and an odd count such as 5 keeps it.
        if (deltaGames!! % 2 == 0) {
            isTrackedPlayerFirstServerOnNewPoint = !isTrackedPlayerFirstServerOnNewPoint
        }
        val gameType = currentSet.getNextGameType(rule.deuceDecidingPoint, gameTypes.value ?: listOf(), tieBreakerAt)

        // The new game is saved in TRACKING state with the chosen server and the next game type
        // for the set.
        this.database.saveGame(
            gameNo = currentSet.games.size,
            isTrackedPlayerFirstServer = isTrackedPlayerFirstServerOnNewPoint,
            gameType = gameType,
            trackedPlayerGamesWonInSet = -1,
            opponentPlayerGamesWonInSet = -1,
            state = State.TRACKING,
            set = currentSet,
            match = match
        ) { newGame ->
            if (newGame == null) {
                callback.onJumpScoreError()
            } else {
                currentSet.games.add(0, newGame)
                updateMatch(callback)
            }
        }
    }

    private fun updateMatch(callback: Callback) {
        // Sets are reversed, so the one inserted last at index 0 is written last. Each set with
        // any games becomes its state ordinal, a colon and the games, so a set with state ordinal
        // 1 and 6 tracked games gives "1:6". Sets at 0-0 are left out.
        val finalScoreTrackedPlayerLine = match.sets.reversed().mapNotNull { set ->
            if (set.data.trackedPlayerGamesWon > 0 || set.data.opponentPlayerGamesWon > 0) {
                "${set.data.state.ordinal}:${set.data.trackedPlayerGamesWon}"
            } else {
                null
            }
        }.joinToString(" ").trim()
        val finalScoreOpponentPlayerLine = match.sets.reversed().mapNotNull { set ->
            if (set.data.trackedPlayerGamesWon > 0 || set.data.opponentPlayerGamesWon > 0) {
                "${set.data.state.ordinal}:${set.data.opponentPlayerGamesWon}"
            } else {
                null
            }
        }.joinToString(" ").trim()

        // Three writes run in order: the score lines with both current game scores reset to "0",
        // then the set counts, then the final state, which is written only when a side has won.
        this.database.updateMatch(
            match = match,
            trackedPlayerCurrentGameScores = "0",
            opponentPlayerCurrentGameScores = "0",
            trackedPlayerGamesWonInSets = finalScoreTrackedPlayerLine,
            opponentPlayerGamesWonInSets = finalScoreOpponentPlayerLine,
        ) { updated ->
            if (!updated) {
                callback.onJumpScoreError()
            } else {
                // Set counts come from the state of every set in match.sets, including sets added
                // by createNewSet.
                database.updateMatch(
                    match = match,
                    trackedPlayerSetsWon = match.sets.count { it.data.state == State.WON },
                    opponentPlayerSetsWon = match.sets.count { it.data.state == State.LOST },
                ) { updated ->
                    if (!updated) {
                        callback.onJumpScoreError()
                    } else {
                        val rule = match._scoringRule.firstOrNull() ?: return@updateMatch callback.onJumpScoreError()

                        // The winner check reads the set counts in match.data and tests the
                        // tracked player first. A null result means no side has won, so success is
                        // reported without a third write.
                        val isTrackedPlayerWonMatch =
                            if (match.isMatchWon(match.data.trackedPlayerSetsWon, rule.setsToWin)) true
                            else if (match.isMatchWon(match.data.opponentPlayerSetsWon, rule.setsToWin)) false
                            else null

                        if (isTrackedPlayerWonMatch == null) {
                            callback.onJumpScoreSuccess()
                        } else {
                            this.database.updateMatch(
                                match = match,
                                state = if (isTrackedPlayerWonMatch) State.WON else State.LOST,
                                duration = DateTimeUtils.minutesSince(match.data.startedAt)
                            ) { updated ->
                                if (!updated) {
                                    callback.onJumpScoreError()
                                } else {
                                    callback.onJumpScoreSuccess()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The set takes the first editable score's state, for example WON, before any later sets are
     * created.
     */
    private fun finishCurrentSet(setScores: List<SetScore>, callback: Callback) {
        val currentSet = match.getCurrentSet() ?: return callback.onJumpScoreError()
        val startingSetScore = setScores.firstOrNull { it.canEditGames } ?: return callback.onJumpScoreError()

        this.database.updateMatchSet(
            set = currentSet,
            state = startingSetScore.state
        ) { updated ->
            if (!updated) {
                callback.onJumpScoreError()
            } else {
                // The serve rule here is the same as in createNewGameInCurrentSet, and the value
                // found is passed to every set that createNewSet adds.
                var deltaGames: Int? = null
                setScores.forEach {
                    if (it.canEditGames) {
                        deltaGames = deltaGames?.plus(it.trackedPlayerGames + it.opponentPlayerGames)
                            ?: (it.trackedPlayerGames - it.trackedPlayerMinGames + (it.opponentPlayerGames - it.opponentPlayerMinGames))
                    }
                }

                var isTrackedPlayerFirstServerOnNewPoint = (currentSet.currentGame?.isTrackedPlayerFirstPointServer())
                    ?: match.data.isTrackedPlayerFirstServer ?: true
                if (deltaGames!! % 2 == 0) {
                    isTrackedPlayerFirstServerOnNewPoint = !isTrackedPlayerFirstServerOnNewPoint
                }

                // Sets won are counted over the submitted set scores, not over match.sets. For
                // example, with setsToWin 2, two WON scores finish the match.
                val trackedPlayerSetsWon = setScores.count { it.state == State.WON }
                val opponentPlayerSetsWon = setScores.count { it.state == State.LOST }
                val isMatchFinished = trackedPlayerSetsWon >= match.scoringRule.setsToWin || opponentPlayerSetsWon >= match.scoringRule.setsToWin

                // If the match is decided and no score has canDeleteSet, no set is added and the
                // chain goes straight to updateMatch.
                if (!isMatchFinished || setScores.any { it.canDeleteSet }) {
                    // Added sets are created even when they finish the match; isMatchFinished is
                    // passed on so createNewSet stops after the last of them.
                    createNewSet(setScores, isTrackedPlayerFirstServerOnNewPoint, isMatchFinished, callback)
                } else {
                    updateMatch(callback)
                }
            }
        }
    }

    /**
     * Saves one set per call and recurses through the remaining canDeleteSet scores. Each set uses
     * the first remaining score as its initial score and state, or TRACKING when none remain.
     */
    private fun createNewSet(setScores: List<SetScore>,
                             isTrackedPlayerFirstServerOnNewPoint: Boolean,
                             isMatchFinished: Boolean,
                             callback: Callback) {
        val type = this.match.getNextSetType(setTypes.value ?: listOf())
        val offset = setScores.filter { it.canDeleteSet }
        val newSetScore = offset.firstOrNull()
        val state = newSetScore?.state ?: State.TRACKING
        // setNo is the number of sets before insertion, as gameNo is for games.
        this.database.saveMatchSet(
            setNo = this.match.sets.size,
            isTrackedPlayerFirstServer = isTrackedPlayerFirstServerOnNewPoint,
            setType = type,
            state = state,
            match = this.match,
            initialSetScore = newSetScore
        ) { newSet ->
            if (newSet == null) {
                callback.onJumpScoreError()
            } else {
                this.match.sets.add(0, newSet)

                // nextOffset drops the score just used, because takeLast of size minus one keeps
                // all but the first.
                val nextOffset = if (offset.isNotEmpty()) offset.takeLast(offset.size - 1) else offset
                if (nextOffset.isEmpty()) {
                    // Example with two added WON scores and the match not finished: the second
                    // call empties the list but none of these conditions holds. A third call with
                    // no scores then adds a TRACKING set and stops here because offset is empty.
                    if (offset.isEmpty() || newSetScore?.state == State.TRACKING || isMatchFinished) {
                        updateMatch(callback)
                        return@saveMatchSet
                    }
                }
                // Recursion also runs when scores remain after the match is already finished, so
                // every added score gets its own set.
                createNewSet(nextOffset, isTrackedPlayerFirstServerOnNewPoint, isMatchFinished, callback)
            }
        }
    }
}
