/*
 * Room queries for ScatterData that fill in the generic contract; every lookup, listing, wipe and
 * count targets the ScatterData table.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.ScatterData

@Dao
interface ScatterDataDao: RoomEntityDao<ScatterData> {
    @Query("SELECT * FROM ScatterData WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String): LiveData<ScatterData>

    /**
     * Listing is grouped by setUuid, and rows sharing a setUuid come back in no guaranteed order.
     */
    @Query("SELECT * FROM ScatterData ORDER BY setUuid")
    abstract override fun findAll(): LiveData<List<ScatterData>>

    @Query("DELETE FROM ScatterData")
    abstract override fun clear()

    @Query("SELECT COUNT(uuid) FROM ScatterData")
    abstract override fun count(): Long

    /**
     * Yields 0 when no row has that uuid, so it works as an existence check.
     */
    @Query("SELECT COUNT(uuid) FROM ScatterData WHERE uuid = :uuid")
    abstract override fun count(uuid: String): Long
}
