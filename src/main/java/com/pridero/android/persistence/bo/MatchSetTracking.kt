/*
 * Wraps one stored set with its games and with single-record stats lists, and works out what the
 * set shows and which game comes next. On construction the games are sorted by descending game
 * number, so index 0 is the current game, index 1 the previous one and the last entry the first
 * game played. Checking whether the set is won passes the current game's type title to the set
 * type. The next game type is looked up by title in the supplied list. Display titles turn the
 * zero-based set number into one-based text.
 */
package com.pridero.android.persistence.bo

import com.pridero.android.persistence.models.GameType
import com.pridero.android.persistence.models.GameTypes
import com.pridero.android.persistence.models.MatchSet
import com.pridero.android.persistence.models.MatchSetStats
import com.pridero.android.persistence.models.ReturnStats
import com.pridero.android.persistence.models.ScatterData
import com.pridero.android.persistence.models.ServeStats

data class MatchSetTracking(
        val data: MatchSet,

        val games: MutableList<GameTracking> = mutableListOf(),

        val scatterData: MutableList<ScatterData> = mutableListOf(),

        val _setType: List<SetTypeTracking> = mutableListOf(),

        val _stats: MutableList<MatchSetStats> = mutableListOf(),

        val _serveStats: MutableList<ServeStats> = mutableListOf(),

        val _returnStats: MutableList<ReturnStats> = mutableListOf(),
) : TrackingEntity {
    /**
     * The sort happens in place on the list passed in, so the caller's list is reordered too.
     */
    init {
        // Most recent game first
        games.sortByDescending {
            it.data.gameNo
        }
    }

    override val type: TrackingEntity.Type
        get() = TrackingEntity.Type.SET

    /**
     * first() throws if the list is empty, so one record must be present before any of these four
     * getters is read.
     */
    val setType: SetTypeTracking
        get() = _setType.first()

    val stats: MatchSetStats
        get() = _stats.first()

    val serveStats: ServeStats
        get() = _serveStats.first()

    val returnStats: ReturnStats
        get() = _returnStats.first()

    val currentGame: GameTracking?
        get() = games.firstOrNull()

    val lastGame: GameTracking?
        get() = games.lastOrNull()

    /**
     * Because games are sorted newest first, index 1 is the game before the current one. The
     * result is null when there are fewer than two games.
     */
    val previousGame: GameTracking?
        get() {
            return if (games.size > 1) {
                games[1]
            } else {
                null
            }
        }

    /**
     * Scans from the newest game, so if the current game has no point yet, the point from an older
     * game is returned.
     */
    val recentPoint: PointTracking?
        get() {
            return games.mapNotNull { gameTracking ->
                gameTracking.recentPoint
            }.firstOrNull()
        }

    fun isSetWon(
            gamesWonByPlayer: Int,
            gamesWonByOpponent: Int,
            minGamesToWinSet: Int
    ): Boolean {
        // This is null when there are no games or the current game has no type, and it is passed
        // on as is.
        val title = currentGame?.gameType?.title
        return setType.isSetWon(
                gamesWonByPlayer,
                gamesWonByOpponent,
                minGamesToWinSet,
                title)
    }

    fun getNextGameType(
            deuceDecidingPointRule: Boolean,
            gameTypes: List<GameType>,
            tieBreakerAt: Int
    ): GameType {
        // With tieBreakerAt 6, a tie-breaker set at 6-6 gives a tie-break game. At 6-5 it gives a
        // deciding-point game if the rule is on, otherwise a standard game.
        val nextGameTypeTitle =
                if (setType.data.title == GameTypes.TIE_BREAKER.title
                        && data.trackedPlayerGamesWon == tieBreakerAt
                        && data.opponentPlayerGamesWon == tieBreakerAt) {
                    GameTypes.TIE_BREAKER.title
                } else if (deuceDecidingPointRule) {
                    GameTypes.DECIDING_POINT.title
                } else {
                    GameTypes.STANDARD.title
                }

        // Throws when gameTypes is empty or holds no type with the chosen title.
        return gameTypes.firstOrNull { gameType ->
                    gameType.title == nextGameTypeTitle
                } ?: throw RuntimeException("Game types empty or invalid. No data type found for $nextGameTypeTitle")
    }

    val setTitle: String
        get() {
            // With setNo 0 the result is "1st Set", with setNo 21 it is "22nd Set", and with setNo
            // 10 it is "11th Set".
            var suffix = "th"
            val setNumber = data.setNo + 1
            val digit = setNumber % 10
            when (digit) {
                1 -> {
                    suffix = "st"
                }
                2 -> {
                    suffix = "nd"
                }
                3 -> {
                    suffix = "rd"
                }
            }

            // For 11, 12 and 13 the last digit would give "st", "nd" or "rd", so this check forces
            // "th".
            val setSuffix = when (setNumber % 100) {
                11, 12, 13 -> {
                    "th"
                }
                else -> {
                    suffix
                }
            }
            return "$setNumber$setSuffix Set"
        }

    /**
     * A plain one-based label, so setNo 2 gives "Set 3".
     */
    val setName: String
        get() {
            return "Set ${data.setNo + 1}"
        }
}
