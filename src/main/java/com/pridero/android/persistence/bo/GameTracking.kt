/*
 * Wraps a stored Game together with its points and game type, and answers questions about score
 * text, game won, server and court side. At construction, points are sorted newest first by
 * pointNo, so currentPoint and recentPoint give the latest point and lastPoint gives the earliest.
 * Scoring, serve-switch and court-side rules come from expressions on the first GameType,
 * evaluated with x and y bound to scores or to a point count.
 */
package com.pridero.android.persistence.bo

import android.content.Context
import com.pridero.android.R
import com.pridero.android.evaluator.ExpressionEvaluator
import com.pridero.android.persistence.models.Game
import com.pridero.android.persistence.models.GameType
import com.pridero.android.persistence.models.GameTypes

data class GameTracking(
    val data: Game,
    val points: MutableList<PointTracking> = mutableListOf(),
    val _gameType: List<GameType> = mutableListOf()
) : TrackingEntity {
    override val type: TrackingEntity.Type = TrackingEntity.Type.GAME
    /**
     * When set to anything other than None, this overrides the computed side in
     * trackedPlayerCurrentCourtSide.
     */
    var selectedCourtSide: CourtSide = CourtSide.None
    /**
     * first() throws NoSuchElementException on an empty list, so _gameType needs at least one
     * entry before anything reads gameType.
     */
    val gameType: GameType
        get() = _gameType.first()
    val currentPoint: PointTracking?
        get() = points.firstOrNull()

    val lastPoint: PointTracking?
        get() = points.lastOrNull()

    val scores: String
        get() {
            // A value of -1 in either games count is treated as unset and shown as "0-0".
            if (data.trackedPlayerGamesWonInSet == -1 || data.opponentPlayerGamesWonInSet == -1) {
                return "0-0"
            }

            // In a tie-breaker with games summing to 1 (e.g. 1-0), the point score such as "5-3"
            // is shown instead of the games score.
            if (gameType.title == GameTypes.TIE_BREAKER.title && data.trackedPlayerGamesWonInSet + data.opponentPlayerGamesWonInSet == 1) {
                return "${data.trackedPlayerPoints}-${data.opponentPlayerPoints}"
            }

            return "${data.trackedPlayerGamesWonInSet}-${data.opponentPlayerGamesWonInSet}"
        }

    val recentPoint: PointTracking?
        get() {
            return points.firstOrNull()
        }

    init {
        // Newest point first.
        points.sortWith { o1: PointTracking, o2: PointTracking -> compareValues(o2.data.pointNo, o1.data.pointNo) }
    }

    fun getNextScores(playerScores: Int, opponentScores: Int): Int {
        val evaluator = ExpressionEvaluator.create(gameType.nextScoreExpr)
        return evaluator.evaluate("x" to playerScores, "y" to opponentScores)
    }

    fun isGameWon(playerScores: Int, opponentScores: Int, tieBreakerUpto: Int): Boolean {
        // Non-tie-breaker games skip the minimum check. In a tie-breaker with tieBreakerUpto 7 and
        // playerScores 6, the result is false and decide is never called.
        val isMinimumAchievedForTieBreaker = gameType.title != GameTypes.TIE_BREAKER.title || playerScores >= tieBreakerUpto
        val evaluator = ExpressionEvaluator.create(gameType.gameWonExpr)
        return isMinimumAchievedForTieBreaker && evaluator.decide("x" to playerScores, "y" to opponentScores)
    }

    fun isTrackedPlayerCurrentServer(points: List<PointTracking>): Boolean {
        val evaluator = ExpressionEvaluator.create(gameType.isServeSwitchedExpr)
        // x is the size of the list passed in, not of this.points. A result of 1 swaps the first
        // server.
        return if (evaluator.evaluate(
                "x" to points.size
            ) == 1
        ) !data.isTrackedPlayerFirstServer else data.isTrackedPlayerFirstServer
    }

    fun isTrackedPlayerLastPointServer(): Boolean {

        // Uses the newest point's server and falls back to the first-server flag when there are no
        // points.
        return currentPoint?.data?.isServedByTrackedPlayer ?: data.isTrackedPlayerFirstServer
    }

    fun isTrackedPlayerFirstPointServer(): Boolean {
        return lastPoint?.data?.isServedByTrackedPlayer ?: data.isTrackedPlayerFirstServer
    }

    fun isTieBreaker(context: Context): Boolean {
        // Compares against a localized resource string, ignoring case, whereas scores and
        // isGameWon compare against GameTypes.TIE_BREAKER.title.
        return gameType.title.equals(context.getString(R.string.game_type_tie_breaker), ignoreCase = true)
    }

    fun trackedPlayerCurrentCourtSide(): CourtSide {
        return if (selectedCourtSide != CourtSide.None) {
            selectedCourtSide
        } else {
            // x is the point count. A result of 1 gives DEUCE, and any other value gives AD.
            val evaluator = ExpressionEvaluator.create(gameType.courtSideExpr)
            return if (evaluator.evaluate("x" to points.size) == 1) {
                CourtSide.DEUCE
            } else {
                CourtSide.AD
            }
        }
    }
}
