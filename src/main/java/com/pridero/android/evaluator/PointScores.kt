/*
 * Converts scores to display text. Negative enum scores stand for labels. The first getScore
 * renders any int through them. The second getScore shows a player's games won in the set: it is
 * blank while the game is tracking, and in a tie-breaker it shows the raw scores when exactly one
 * game has been won.
 */
package com.pridero.android.evaluator

import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.models.GameTypes
import com.pridero.android.persistence.models.State

enum class PointScores(val score: Int, val text: String) {
    GAME(score = -1, text = "Game"),
    ADVANTAGE(score = -2, text = "Ad"),
    REVERSE_ADVANTAGE(score = -3, text = "40");

    companion object {
        /**
         * For example, -2 gives "Ad" and 15 gives "15".
         */
        fun getScore(score: Int): String {
            return when (score) {
                GAME.score -> GAME.text
                ADVANTAGE.score -> ADVANTAGE.text
                REVERSE_ADVANTAGE.score -> REVERSE_ADVANTAGE.text
                else -> score.toString()
            }
        }

        fun getScore(game: GameTracking, isTrackedPlayer: Boolean): String {
            val score = if (isTrackedPlayer) {
                game.data.trackedPlayerGamesWonInSet
            } else {
                game.data.opponentPlayerGamesWonInSet
            }
            return when (game.data.state) {
                State.TRACKING -> ""
                else -> {
                    val numberOfWonGames = game.data.trackedPlayerGamesWonInSet + game.data.opponentPlayerGamesWonInSet
                    // The match is made by title string, so any type that shares the tie-breaker
                    // title counts.
                    if (game.gameType.title == GameTypes.TIE_BREAKER.title && numberOfWonGames == 1) {
                        if (isTrackedPlayer) game.data.trackedPlayerScores.toString() else game.data.opponentPlayerScores.toString()
                    } else {
                        score.toString()
                    }
                }
            }
        }
    }
}
