/*
 * Mutable record of one set, holding its number, games won by each side, a State starting at
 * TRACKING, and uuid links to its set type and match.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class MatchSet(
    var setNo: Int = 0,
    var trackedPlayerGamesWon: Int = 0,
    var opponentPlayerGamesWon: Int = 0,
    var state: State = State.TRACKING,
    var isTrackedPlayerFirstServer: Boolean = false,
    var name: String? = null,
    var setTypeUuid: String = "",

    var matchUuid: String? = null
) : DataModel {

    // Bookkeeping fields stay out of equals/hashCode/copy.
    override var isDeleted: Boolean = false
    override var createdAt: Long = 0
    override var updatedAt: Long = 0
    /**
     * copy() also runs this initializer, so a copy gets a fresh uuid and reset bookkeeping values.
     */
    override var uuid: String = DataModel.generateUUID()

}
