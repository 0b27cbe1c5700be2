/*
 * Completion callback for undoing a point once stats are reverted. The deleted point, game and set
 * sit in mutable Ref holders and are read only when the callback runs.
 */
package com.pridero.android.evaluator

import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.PointTracking
import kotlin.jvm.internal.Ref

private class PointEvaluatorUndoPointRevertStatsCallback1(
    private val deletedPointTracking: Ref.ObjectRef<PointTracking>,
    private val callback: PointEvaluator.Callback,
    private val deletedGameTracking: Ref.ObjectRef<GameTracking?>,
    private val deletedSetTracking: Ref.ObjectRef<MatchSetTracking?>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val deletedPoint = deletedPointTracking.element
        // Success with no deleted point still leads to onError; a null game or set is forwarded as
        // is.
        if (success && deletedPoint != null) {
            callback.onPointDeleteSuccess(
                deletedPoint,
                deletedGameTracking.element,
                deletedSetTracking.element
            )
        } else {
            callback.onError()
        }
    }
}
