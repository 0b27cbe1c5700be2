/*
 * Room generates these queries over the MatchSet table, adding a count of the sets that belong to
 * one match.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pridero.android.persistence.models.MatchSet

@Dao
interface MatchSetDao : RoomEntityDao<MatchSet> {

    @Query("SELECT * FROM MatchSet where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<MatchSet>

    @Query("SELECT * FROM MatchSet")
    override fun findAll(): LiveData<List<MatchSet>>

    @Query("SELECT COUNT(*) FROM MatchSet")
    override fun count(): Long

    @Query("SELECT COUNT(*) FROM MatchSet where uuid = :uuid")
    override fun count(uuid: String): Long

    /**
     * Counts rows whose matchUuid equals the argument; a match with no sets gives 0.
     */
    @Query("SELECT COUNT(*) FROM MatchSet where matchUuid = :matchUuid")
    fun countByMatch(matchUuid: String): Long

    @Query("DELETE FROM MatchSet")
    override fun clear()
}
