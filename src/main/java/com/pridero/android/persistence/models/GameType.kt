/*
 * Describes a game type as a title plus four rule expressions stored as strings, with DataModel
 * bookkeeping fields.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class GameType (

    var title: String = "",
    var nextScoreExpr: String = "",
    var gameWonExpr:String = "",
    var isServeSwitchedExpr: String = "",
    var courtSideExpr:String = ""

) : DataModel {
    override var isDeleted = false

    override var createdAt: Long = 0

    override var updatedAt: Long = 0

    /**
     * Declared in the body, so copy() calls generateUUID again and equals ignores uuid.
     */
    override var uuid = DataModel.generateUUID()
}
