/*
 * Completion callback for a stats update. The point, game, set and match-finished flag are read
 * from mutable Ref holders when the callback runs, not when it is built, so values written after
 * construction are seen.
 */
package com.pridero.android.evaluator

import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.PointTracking
import kotlin.jvm.internal.Ref

private class PointEvaluatorAddPointUpdateStatsCallback1(
    private val newPointTracking: Ref.ObjectRef<PointTracking>,
    private val callback: PointEvaluator.Callback,
    private val newGameTracking: Ref.ObjectRef<GameTracking>,
    private val newSetTracking: Ref.ObjectRef<MatchSetTracking>,
    private val matchFinished: Ref.BooleanRef
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val newPoint = newPointTracking.element
        // A failed update or a missing point both lead to onError; game and set are forwarded even
        // if null.
        if (success && newPoint != null) {
            callback.onPointAddSuccess(
                newPoint,
                newGameTracking.element,
                newSetTracking.element,
                matchFinished.element
            )
        } else {
            callback.onError()
        }
    }
}
