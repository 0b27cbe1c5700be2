package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pridero.android.persistence.models.MatchSet

@Dao
interface MatchSetDao : RoomEntityDao<MatchSet> {

    @Query("SELECT * FROM match_sets where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<MatchSet>

    @Query("SELECT * FROM match_sets")
    override fun findAll(): LiveData<List<MatchSet>>

    @Query("SELECT COUNT(*) FROM match_sets")
    override fun count(): Long

    @Query("SELECT COUNT(*) FROM match_sets where uuid = :uuid")
    override fun count(uuid: String): Long

    /**
     * Counts the sets that belong to one match. Returns 0 for an unknown matchUuid instead of
     * failing.
     */
    @Query("SELECT COUNT(*) FROM match_sets where match_uuid = :matchUuid")
    fun countByMatch(matchUuid: String): Long

    /**
     * Deletes every set regardless of match.
     */
    @Query("DELETE FROM match_sets")
    override fun clear()
}
