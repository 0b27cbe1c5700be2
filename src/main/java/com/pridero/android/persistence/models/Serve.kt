/*
 * Records a serve by its integer type alongside DataModel bookkeeping fields; equality compares
 * type only.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class Serve(
    var type: Int
) : DataModel {
    override var createdAt: Long = 0
    override var isDeleted: Boolean = false
    override var updatedAt: Long = 0
    override var uuid: String = DataModel.generateUUID()
}
