/*
 * Room queries for TrackingSettings that fill in the generic contract, plus a blocking read of all
 * rows.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.TrackingSettings

@Dao
interface TrackingSettingsDao: RoomEntityDao<TrackingSettings> {
    @Query("SELECT * FROM TrackingSettings WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String): LiveData<TrackingSettings>

    /**
     * Blocking counterpart of findAll with the same uuid ordering, for callers that need the rows
     * immediately rather than observing them.
     */
    @Query("SELECT * FROM TrackingSettings ORDER BY uuid")
    abstract fun getAll(): MutableList<TrackingSettings>?

    @Query("SELECT * FROM TrackingSettings ORDER BY uuid")
    abstract override fun findAll(): LiveData<List<TrackingSettings>>

    @Query("DELETE FROM TrackingSettings")
    abstract override fun clear()

    @Query("SELECT COUNT(uuid) FROM TrackingSettings")
    abstract override fun count(): Long

    @Query("SELECT COUNT(uuid) FROM TrackingSettings WHERE uuid = :uuid")
    abstract override fun count(uuid: String): Long
}
