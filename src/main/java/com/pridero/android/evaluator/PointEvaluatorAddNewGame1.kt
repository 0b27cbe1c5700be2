/*
 * Handles a possibly null new game. With a non-null game and a current point, it adds the game to
 * the set and reports success; otherwise it reports an error.
 */
package com.pridero.android.evaluator

import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchSetTracking

private class PointEvaluatorAddNewGame1(
    private val set: MatchSetTracking,
    private val callback: PointEvaluator.Callback
) : (GameTracking?) -> Unit {
    override fun invoke(game: GameTracking?) {
        // The current point is read before the new game is inserted below.
        val currentPoint = set.currentGame?.currentPoint
        if (game != null && currentPoint != null) {
            // Index 0 puts the new game at the head of the list.
            set.games.add(0, game)
            callback.onPointAddSuccess(currentPoint, game, null, false)
        } else {
            callback.onError()
        }
    }
}
