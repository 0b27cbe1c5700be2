package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.TrackingSettings

@Dao
interface TrackingSettingsDao: RoomEntityDao<TrackingSettings> {
    @Query("SELECT * FROM tb_tracking_settings WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String?): LiveData<TrackingSettings?>?

    @Query("SELECT * FROM tb_tracking_settings ORDER BY uuid")
    abstract fun getAll(): MutableList<TrackingSettings>?

    @Query("SELECT * FROM tb_tracking_settings ORDER BY uuid")
    abstract override fun findAll(): LiveData<MutableList<TrackingSettings>>?

    @Query("DELETE FROM tb_tracking_settings")
    abstract override fun clear()

    @Query("SELECT COUNT(uuid) FROM tb_tracking_settings")
    abstract override fun count(): Long

    @Query("SELECT COUNT(uuid) FROM tb_tracking_settings WHERE uuid = :uuid")
    abstract override fun count(uuid: String?): Long
}
