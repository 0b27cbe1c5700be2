/*
 * Defines the shape shared by stored, serializable models: a string UUID, a deletion flag and two
 * timestamps; generateUUID returns a random UUID string.
 */
package com.pridero.android.persistence.database

import java.io.Serializable
import java.util.UUID

interface DataModel : Serializable {

    var uuid: String

    var isDeleted: Boolean

    var createdAt: Long

    var updatedAt: Long

    companion object {

        fun generateUUID(): String = UUID.randomUUID().toString()

    }

}
