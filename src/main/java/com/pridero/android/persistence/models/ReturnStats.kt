/*
 * Holds one set's serve and return counters, each starting at zero, linked to its set through
 * setUuid.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class ReturnStats (
    var aces: Int = 0,
    var unreturnedServes: Int = 0,
    var doubleFaults: Int = 0,
    var returnWinners: Int = 0,
    var returnForcedErrors: Int = 0,
    var returnErrors: Int = 0,
    var pointsWonOn1stServe: Int = 0,
    var pointsWonOn2ndServe: Int = 0,
    var setUuid: String = ""
) : DataModel {
    /**
     * Body properties are outside equals, hashCode and copy, so copy() resets them and regenerates
     * uuid.
     */
    override var isDeleted: Boolean = false
    override var createdAt: Long = 0
    override var updatedAt: Long = 0
    override var uuid = DataModel.generateUUID()
}
