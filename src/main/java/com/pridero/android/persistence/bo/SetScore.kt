package com.pridero.android.persistence.bo

import com.pridero.android.persistence.models.GameTypes
import com.pridero.android.persistence.models.State
import java.io.Serializable

/** Business object to hold set score info */
data class SetScore(
    var gameNo: Int = 0,
    var trackedPlayerGames: Int = 0,
    var opponentPlayerGames: Int = 0,
    var trackedPlayerMinGames: Int = 0,
    var opponentPlayerMinGames: Int = 0,
    var state: State = State.TRACKING,
    var canEditGames: Boolean = true,
    var canDeleteSet: Boolean = true,
    var setType: SetTypeTracking? = null,

    // Settings used on set completed validation
    var tieBreakerAt: Int = 0,
    var minGamesToWinSet: Int = 0
) : Serializable {

    /**
     * Without a set type this is 0.
     */
    val maxPossibleGames: Int
        get() = setType?.getMaxPossibleGames(tieBreakerAt) ?: 0

    /**
     * Updates set state: TRACKING, WON, LOST
     * by testing the settings once
     */
    fun updateState() {
        // With no set type the state is left unchanged.
        setType?.apply {

            // Get all attributes to use on "state" test evaluations
            val gameType = getLastGameType(
                trackedPlayerGames,
                opponentPlayerGames, tieBreakerAt
            )
            // Asks for the expression to determine if the Set is won by the tracked player
            val setWon = isSetWon(
                trackedPlayerGames,
                opponentPlayerGames, minGamesToWinSet, gameType.title
            )
            // The tracked player is tested first, so when both sides satisfy the expression the
            // result is WON.
            if (setWon) {
                state = State.WON
                return
            }

            // Test if the Opponent WON the set based on the minimum game needed to win a set and game type
            val setWonByOpponent = isSetWon(
                opponentPlayerGames,
                trackedPlayerGames, minGamesToWinSet, gameType.title
            )
            if (setWonByOpponent) {
                state = State.LOST
                return
            }
            // Any other situation around scores is considered still tracking
            state = State.TRACKING
        }
    }

    /**
     * Validate the score of the set
     * based on the configured rules for set
     */
    fun isValidScore(
        trackedPlayerGames: Int,
        opponentPlayerGames: Int,
    ): Boolean {
        return setType?.run {
            // Scores below the stored minimums are rejected before any set-type rules apply.
            if (trackedPlayerGames < this@SetScore.trackedPlayerMinGames ||
                opponentPlayerGames < this@SetScore.opponentPlayerMinGames
            ) {
                return false
            }

            // The higher score is always passed first; on a tie the opponent's side is passed
            // first, which gives the same result for equal values.
            return if (trackedPlayerGames > opponentPlayerGames) {
                isScoreValid(
                    trackedPlayerGames,
                    opponentPlayerGames, tieBreakerAt, minGamesToWinSet
                )
            } else {
                // Means player did not win more games than the opponent
                // Validate the opponent score as the tracked player was the winner
                isScoreValid(
                    opponentPlayerGames,
                    trackedPlayerGames, tieBreakerAt, minGamesToWinSet
                )
            }

        } ?: false

    }

}
