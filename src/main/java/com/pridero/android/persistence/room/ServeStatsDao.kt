/*
 * Room queries for ServeStats that fill in the generic contract, with the listing ranked by the
 * firstServeIn column.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.ServeStats

@Dao
interface ServeStatsDao: RoomEntityDao<ServeStats> {
    @Query("SELECT * FROM ServeStats WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String): LiveData<ServeStats>

    /**
     * Highest firstServeIn comes first; ties come back in no guaranteed order.
     */
    @Query("SELECT * FROM ServeStats ORDER BY firstServeIn DESC")
    abstract override fun findAll(): LiveData<List<ServeStats>>

    @Query("DELETE FROM ServeStats")
    abstract override fun clear()

    @Query("SELECT COUNT(uuid) FROM ServeStats")
    abstract override fun count(): Long

    @Query("SELECT COUNT(uuid) FROM ServeStats WHERE uuid = :uuid")
    abstract override fun count(uuid: String): Long
}
