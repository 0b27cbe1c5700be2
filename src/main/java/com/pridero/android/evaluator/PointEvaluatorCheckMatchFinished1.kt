/*
 * On success, reports the stored point as added with a null game and set and the finished flag
 * true; otherwise reports an error.
 */
package com.pridero.android.evaluator

import com.pridero.android.persistence.bo.PointTracking

private class PointEvaluatorCheckMatchFinished1(
    private val callback: PointEvaluator.Callback,
    private val point: PointTracking
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            callback.onPointAddSuccess(point, null, null, true)
        } else {
            callback.onError()
        }
    }

}
