package com.pridero.android.persistence.bo

import com.pridero.android.evaluator.ExpressionEvaluator
import com.pridero.android.persistence.models.GameTypes
import com.pridero.android.persistence.models.SetType
import com.pridero.android.persistence.models.SetTypes
import java.io.Serializable

/** Holds the tracking business logic for SetType */
data class SetTypeTracking(val data: SetType) : Serializable {

    // Predicate to test if SET is WON
    fun isSetWon(
        gamesWonByPlayer: Int,
        gamesWonByOpponent: Int, minGamesToWinSet: Int, gameTypeTitle: String?
    ): Boolean {
        // The tie-break flag is the GameTypes ordinal, so reordering GameTypes changes what the
        // expression receives.
        val isMinFulfilled = gamesWonByPlayer >= minGamesToWinSet


        var gameTypeFlag = GameTypes.OTHER.ordinal
        if (gameTypeTitle == GameTypes.TIE_BREAKER.title) {
            gameTypeFlag = GameTypes.TIE_BREAKER.ordinal
        }

        // The expression is parsed on every call; x is the player being tested and y is the other
        // side.
        val evaluator = ExpressionEvaluator.create(data.setWonExpr)
        // The expression is only evaluated when the minimum games are reached
        return isMinFulfilled && evaluator.decide(
            "x" to gamesWonByPlayer,
            "y" to gamesWonByOpponent,
            "game_type" to gameTypeFlag,
        )
    }

    /**
     * For example, a maxGamesExpr of "tie_breaker_at * 2 + 1" with tieBreakerAt 6 gives 13.
     */
    fun getMaxPossibleGames(tieBreakerAt: Int): Int {
        return ExpressionEvaluator.create(data.maxGamesExpr).evaluate(
            "tie_breaker_at" to tieBreakerAt)
    }

    // Identifies on what type of score is currently playing
    fun getLastGameType(
        gamesWonByPlayer: Int,
        gamesWonByOpponent: Int, tieBreakerAt: Int
    ): GameTypes {
        // A set counts as being in its tie breaker only when one side is past tieBreakerAt while
        // the other is exactly at it, for example 7-6 with tieBreakerAt 6.
        if (data.title == SetTypes.TIE_BREAKER.title) {
            // Means if the set is tie breaker
            // we are playing it in tie breaker game
            if (gamesWonByPlayer > tieBreakerAt && gamesWonByOpponent == tieBreakerAt ||
                gamesWonByPlayer == tieBreakerAt && gamesWonByOpponent > tieBreakerAt
            ) {
                return GameTypes.TIE_BREAKER
            }
        }
        return GameTypes.STANDARD
    }

    /**
     * gamesWonByPlayer must be the larger or equal score; the callers order the arguments.
     */
    fun isScoreValid(
        gamesWonByPlayer: Int,
        gamesWonByOpponent: Int, tieBreakerAt: Int, minGames: Int
    ): Boolean {
        // For example, with tieBreakerAt 6 and minGames 6, 7-6 and 8-6 pass, 8-5 fails, and 7-7
        // passes the second branch.
        if (data.title == SetTypes.TIE_BREAKER.title) {
            // Validations
            if (gamesWonByPlayer > tieBreakerAt && gamesWonByPlayer > minGames &&
                gamesWonByPlayer - gamesWonByOpponent != 1 &&
                gamesWonByPlayer - gamesWonByOpponent != 2
            ) {
                //invalid like 11 - 7
                return false
            } else if (gamesWonByPlayer > minGames) {
                // valid score like 10 - 9
                return gamesWonByPlayer - gamesWonByOpponent <= 2
            } else if (gamesWonByPlayer > tieBreakerAt &&
                gamesWonByPlayer - gamesWonByOpponent == 0
            ) {
                // invalid tie above the tie breaker point
                return false
            }
            // valid score like 6-4 or 6-6
            return true
        } else {
            // test only if won by more than 2 (means invalid, as the set has not ended and won by tracked player)
            // valid like 5-3, 6-4
            // invalid like 8-3, 8-1
            return !(gamesWonByPlayer > minGames &&
                    gamesWonByPlayer - gamesWonByOpponent > 2)
        }
    }

}
