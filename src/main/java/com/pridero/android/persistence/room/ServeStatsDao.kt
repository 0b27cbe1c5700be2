package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.ServeStats

@Dao
interface ServeStatsDao: RoomEntityDao<ServeStats> {
    @Query("SELECT * FROM tb_serve_stats WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String?): LiveData<ServeStats?>?

    @Query("SELECT * FROM tb_serve_stats ORDER BY first_serve_total DESC")
    abstract override fun findAll(): LiveData<MutableList<ServeStats>>?

    @Query("DELETE FROM tb_serve_stats")
    abstract override fun clear()

    /**
     * Counts rows with a non-null uuid.
     */
    @Query("SELECT COUNT(uuid) FROM tb_serve_stats")
    abstract override fun count(): Long

    @Query("SELECT COUNT(uuid) FROM tb_serve_stats WHERE uuid = :uuid")
    abstract override fun count(uuid: String?): Long
}
