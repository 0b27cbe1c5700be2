/*
 * Counts serve outcomes for one set, linked through setUuid, with every counter starting at zero.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class ServeStats(
        var aces: Int = 0,
        var unreturnedServes: Int = 0,
        var doubleFaults: Int = 0,
        var footFaults: Int = 0,
        var firstServeIn: Int = 0,
        var pointsWonOn1stServe: Int = 0,
        var pointsWonOn2ndServe: Int = 0,
        var setUuid: String = ""
) : DataModel {
    /**
     * Outside the constructor, so equality and copy ignore them and each copy gets a new uuid.
     */
    override var createdAt: Long = 0
    override var isDeleted: Boolean = false
    override var updatedAt: Long = 0
    override var uuid: String = DataModel.generateUUID()
}
