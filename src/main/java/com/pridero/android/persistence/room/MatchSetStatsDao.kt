/*
 * Room generates lookup, count and clear queries over the MatchSetStats table; QueryManager
 * selects this DAO by class in where().
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pridero.android.persistence.models.MatchSetStats

@Dao
interface MatchSetStatsDao : RoomEntityDao<MatchSetStats> {

    @Query("SELECT * FROM MatchSetStats where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<MatchSetStats>

    @Query("SELECT * FROM MatchSetStats")
    override fun findAll(): LiveData<List<MatchSetStats>>

    @Query("SELECT COUNT(*) FROM MatchSetStats")
    override fun count(): Long

    @Query("SELECT COUNT(*) FROM MatchSetStats where uuid = :uuid")
    override fun count(uuid: String): Long

    /**
     * Removes every MatchSetStats row and leaves the other tables alone.
     */
    @Query("DELETE FROM MatchSetStats")
    override fun clear()
}
