/*
 * Room queries for TrackingMode that fill in the generic contract, listing modes by sortOrder and
 * then title.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.TrackingMode

@Dao
interface TrackingModeDao: RoomEntityDao<TrackingMode> {
    @Query("SELECT * FROM TrackingMode WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String): LiveData<TrackingMode>

    /**
     * Unlike ScoringRuleDao, the title tie-break here does not apply lower().
     */
    @Query("SELECT * FROM TrackingMode ORDER BY sortOrder, title")
    abstract override fun findAll(): LiveData<List<TrackingMode>>

    @Query("DELETE FROM TrackingMode")
    abstract override fun clear()

    @Query("SELECT COUNT(uuid) FROM TrackingMode")
    abstract override fun count(): Long

    @Query("SELECT COUNT(uuid) FROM TrackingMode WHERE uuid = :uuid")
    abstract override fun count(uuid: String): Long
}
