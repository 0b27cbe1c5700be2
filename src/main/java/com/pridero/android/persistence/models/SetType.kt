/*
 * Stores a set format's title and three expression strings, all empty by default.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class SetType(
    var title: String = "",
    var setWonExpr: String = "",
    var maxGamesExpr: String = "",
    var isScoreValidExpr: String = ""
) : DataModel {
    /**
     * These body fields sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    override var isDeleted: Boolean = false
    override var createdAt: Long = 0
    override var updatedAt: Long = 0
    override var uuid: String = DataModel.generateUUID()
}
