/*
 * Per-set tallies of points, serves, returns and break points, each with first/second splits and
 * won counts, linked to a set through setUuid; every counter starts at zero.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class MatchSetStats(

    var pointsTotal: Int = 0,

    var pointsWon: Int = 0,

    var servesTotal: Int = 0,

    var firstServesCount: Int = 0,

    var secondServesCount: Int = 0,

    var servesWon: Int = 0,

    var firstServesWon: Int = 0,

    var secondServesWon: Int = 0,

    var returnsTotal: Int = 0,

    var firstReturnsCount: Int = 0,

    var secondReturnCount: Int = 0,

    var returnsWon: Int = 0,

    var firstReturnsWon: Int = 0,

    var secondReturnsWon: Int = 0,

    var breakPointsForTotal: Int = 0,

    var breakPointsForWon: Int = 0,

    var breakPointsAgainstTotal: Int = 0,

    var breakPointsAgainstWon: Int = 0,

    var setUuid: String = ""
) : DataModel {

    // Bookkeeping fields stay out of equals/hashCode/copy.
    override var isDeleted: Boolean = false
    override var createdAt: Long = 0
    override var updatedAt: Long = 0
    /**
     * Like the other body properties, this is initialized again by copy(), so a copy gets a new
     * uuid, isDeleted false and zero timestamps.
     */
    override var uuid: String = DataModel.generateUUID()
}
