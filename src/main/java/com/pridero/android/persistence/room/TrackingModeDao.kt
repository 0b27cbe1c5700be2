package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.TrackingMode

@Dao
interface TrackingModeDao: RoomEntityDao<TrackingMode> {
    @Query("SELECT * FROM tb_tracking_mode WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String?): LiveData<TrackingMode?>?

    @Query("SELECT * FROM tb_tracking_mode ORDER BY serial, description")
    abstract override fun findAll(): LiveData<MutableList<TrackingMode>>?

    @Query("DELETE FROM tb_tracking_mode")
    abstract override fun clear()

    /**
     * Counts rows with a non-null uuid.
     */
    @Query("SELECT COUNT(uuid) FROM tb_tracking_mode")
    abstract override fun count(): Long

    @Query("SELECT COUNT(uuid) FROM tb_tracking_mode WHERE uuid = :uuid")
    abstract override fun count(uuid: String?): Long
}
