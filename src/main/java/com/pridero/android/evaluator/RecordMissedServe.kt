/*
 * Runs as the callback of an earlier write, and on success records a faulted serve. It raises
 * counts in the set's first stats entry when the tracked player serves, then writes those stats.
 * After that it saves a scatter point for the set with the court area, court side and foot-fault
 * flag. Each step runs only if the previous one succeeded, and any failure ends the chain with
 * callback(false). On full success the callback receives the result of the scatter save.
 */
package com.pridero.android.evaluator

import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.RallyResult
import com.pridero.android.persistence.bo.RallyResultType

/**
 * isFirstServeOut picks which serve counter rises and is also passed to the scatter save.
 * courtAreaType may be null.
 */
internal class RecordMissedServe(
    private val evaluator: PointEvaluator,
    private val callback: Function1<Boolean, Unit>,
    private val currentSet: MatchSetTracking,
    private val isFirstServeOut: Boolean,
    private val isFootFault: Boolean,
    private val currentGame: GameTracking,
    private val courtAreaType: CourtAreaType?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // Only the first stats entry of the set is updated; if the set has none, the caller
            // gets false.
            val stats = currentSet._stats.firstOrNull()
            if (stats != null) {
                // Serve counters only rise when the tracked player is serving, but the stats are
                // written and scatter data saved either way.
                if (evaluator.match.isServingCurrentPoint()) {
                    stats.servesTotal += 1
                    // Each faulted serve counts once in the total and once in either the first- or
                    // second-serve count, so the total stays equal to their sum.
                    if (isFirstServeOut) stats.firstServesCount += 1
                    else stats.secondServesCount += 1
                }
                // Scatter data is saved only after the stats write succeeds, so a failed write
                // never leaves scatter data without counts.
                evaluator.database.updateMatchSetStats(stats, stats.servesTotal) {
                    if (it) {
                        // A foot fault is tagged as such; any other out serve has no rally result
                        // type.
                        val rallyResult = RallyResult(if (isFootFault) RallyResultType.FOOT_FAULT else RallyResultType.NONE, false)
                        // Whether the tracked player is serving is worked out again from the
                        // game's current points. The fields for the unused shot details are passed
                        // as null.
                        evaluator.saveScatterDataForSet(
                            currentSet,
                            currentGame.isTrackedPlayerCurrentServer(currentGame.points),
                            isFirstServeOut,
                            null,
                            courtAreaType,
                            currentGame.trackedPlayerCurrentCourtSide(),
                            rallyResult,
                            null,
                            null,
                            null,
                            null,
                            callback
                        )
                    } else {
                        callback(false)
                    }
                }
            } else {
                callback(false)
            }
        } else {
            // The triggering write failed, so nothing is counted or saved.
            callback(false)
        }
    }
}
