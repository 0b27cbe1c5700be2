package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class Player(
    var firstName: String = "",
    var lastName: String = "",
) : DataModel {
    override var uuid: String = DataModel.generateUUID()
    override var isDeleted: Boolean = false
    override var createdAt: Long = 0
    override var updatedAt: Long = 0

    val displayName: String get() {
        // An empty first name still leaves the leading space, as in " Lee".
        return "$firstName $lastName"
    }

    val shortName: String get() {
        // An empty first name gives ". Lee". For example, "Ann" and "Lee"
        // give "A. Lee".
        return "${firstName.take(1)}. $lastName"
    }
}
