/*
 * Completion callback for a revert. It keeps the deleted point, game and set fixed from
 * construction, passes all three to onPointDeleteSuccess on success, and calls onError on failure.
 */
package com.pridero.android.evaluator

import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.PointTracking

private class PointEvaluatorRevertCurrentGameFinished1(
    private val callback: PointEvaluator.Callback,
    private val deletedPoint: PointTracking,
    private val deletedGame: GameTracking,
    private val deletedSet: MatchSetTracking
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            callback.onPointDeleteSuccess(deletedPoint, deletedGame, deletedSet)
        } else {
            callback.onError()
        }
    }

}
