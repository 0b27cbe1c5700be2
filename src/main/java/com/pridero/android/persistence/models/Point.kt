/*
 * Records one game point, linked by gameUuid: each side's points and scores, who won, who served,
 * and optional serve ids.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class Point(
    var pointNo: Int = 0,
    var trackedPlayerPoints: Int = 0,
    var trackedPlayerScores: Int = 0,
    var opponentPlayerPoints: Int = 0,
    var opponentPlayerScores: Int = 0,
    var notes: String = "",
    var isPointScoredByTrackedPlayer: Boolean = false,
    var isServedByTrackedPlayer: Boolean = false,
    var gameUuid: String = "",
    var firstServeId: String? = null,
    var secondServeId: String? = null
) : DataModel {
    /**
     * equals and copy use only constructor fields, so copy reruns generateUUID and resets the
     * deletion flag and timestamps.
     */
    override var uuid: String = DataModel.generateUUID()
    override var isDeleted: Boolean = false
    override var createdAt: Long = 0
    override var updatedAt: Long = 0
}
