/*
 * Stores one keyword with its sort position as a DataModel record; uuid, deletion flag and
 * timestamps are outside equals.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class NoteKeyword(
    var keyword: String = "",
    var sortOrder: Int = 0,
) : DataModel {
    override var uuid: String = DataModel.generateUUID()
    override var isDeleted: Boolean = false
    override var createdAt: Long = 0
    override var updatedAt: Long = 0
}
