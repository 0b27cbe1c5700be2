/*
 * Stores a named tracking mode with an integer sort order that defaults to zero.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class TrackingMode(
    var title: String = "",
    var sortOrder: Int = 0
) : DataModel {
    override var isDeleted: Boolean = false
    override var createdAt: Long = 0
    override var updatedAt: Long = 0
    /**
     * Each instance, including one made by copy(), gets a fresh identifier.
     */
    override var uuid: String = DataModel.generateUUID()
}
