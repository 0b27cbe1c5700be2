/*
 * Room queries for SetType that fill in the generic contract, plus blocking lookups by uuid and by
 * case-insensitive title.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.SetType

@Dao
interface SetTypeDao: RoomEntityDao<SetType> {
    /**
     * Same query as findByUUID, but read once and returning null when absent instead of being
     * wrapped in LiveData.
     */
    @Query("SELECT * FROM SetType WHERE uuid = :uuid")
    abstract fun getSetType(uuid: String?): SetType?

    @Query("SELECT * FROM SetType WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String): LiveData<SetType>

    /**
     * Titles "Tiebreak" and "tiebreak" both match "TIEBREAK"; when several rows match, Room
     * returns the first, which is the earliest by createdAt.
     */
    @Query("SELECT * FROM SetType " +
            "WHERE LOWER(title) = LOWER(:title) ORDER BY createdAt, lower(title)")
    abstract fun findByTitle(title: String?): SetType?

    @Query("SELECT * FROM SetType ORDER BY createdAt, lower(title)")
    abstract override fun findAll(): LiveData<List<SetType>>

    @Query("DELETE FROM SetType")
    abstract override fun clear()

    @Query("SELECT COUNT(uuid) FROM SetType")
    abstract override fun count(): Long

    @Query("SELECT COUNT(uuid) FROM SetType WHERE uuid = :uuid")
    abstract override fun count(uuid: String): Long
}
