/*
 * Receives a serve and stores its uuid on the current game in memory, as the point's first serve
 * or, if one is already stored, as its second. It then asks the evaluator's database to persist
 * the same slot for the match, and passes the Boolean write result to the callback.
 */
package com.pridero.android.evaluator

import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.models.Serve

/**
 * Records a serve against the current game in memory, then persists it and passes the write result
 * on.
 */
internal class RecordCurrentPointServe(
    private val evaluator: PointEvaluator,
    private val currentGame: GameTracking,
    private val callback: (Boolean) -> Unit
) : (Serve?) -> Unit {
    override fun invoke(serve: Serve?) {
        // A null serve does nothing, and the callback is never called in that case.
        if (serve != null) {
            // The first serve id being null means this is the first serve of the point, otherwise
            // the serve is recorded as the second serve.
            if (currentGame.data.currentPointFirstServeId == null) {
                currentGame.data.currentPointFirstServeId = serve.uuid
                // The in-memory field is set before the write, so it stays set even when the write
                // reports false.
                evaluator.database.updateCurrentGameFirstServe(evaluator.match, serve.uuid, callback)
            } else {
                currentGame.data.currentPointSecondServeId = serve.uuid
                evaluator.database.updateCurrentGameSecondServe(evaluator.match, serve.uuid, callback)
            }
        }
    }

}
