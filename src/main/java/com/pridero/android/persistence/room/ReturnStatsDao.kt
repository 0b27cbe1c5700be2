/*
 * Room generates lookup, count and clear queries over the ReturnStats table, which QueryManager
 * dispatches to by class.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pridero.android.persistence.models.ReturnStats

@Dao
interface ReturnStatsDao : RoomEntityDao<ReturnStats> {

    @Query("SELECT * FROM ReturnStats where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<ReturnStats>

    @Query("SELECT * FROM ReturnStats")
    override fun findAll(): LiveData<List<ReturnStats>>

    @Query("SELECT COUNT(*) FROM ReturnStats")
    override fun count(): Long

    /**
     * Gives 0 when absent; insertOrUpdate inserts in that case and updates otherwise.
     */
    @Query("SELECT COUNT(*) FROM ReturnStats where uuid = :uuid")
    override fun count(uuid: String): Long

    @Query("DELETE FROM ReturnStats")
    override fun clear()
}
