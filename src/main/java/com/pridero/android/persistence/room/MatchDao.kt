/*
 * Queries over the Match table, quoted with backticks in every statement because MATCH is an
 * SQLite keyword and the bare name would not parse.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pridero.android.persistence.models.Match
import com.pridero.android.persistence.models.State

@Dao
interface MatchDao : RoomEntityDao<Match> {

    @Query("SELECT * FROM `Match` where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<Match>

    /**
     * Runs the same query as findByUUID.
     */
    @Query("SELECT * FROM `Match` where uuid = :uuid LIMIT 1")
    fun findMatch(uuid: String): LiveData<Match>

    /**
     * Room binds one parameter per list element, each State stored as its ordinal through
     * Converters; an empty list matches no rows.
     */
    @Query("SELECT * FROM `Match` where state IN (:states)")
    fun findAll(states: List<State>): LiveData<List<Match>>

    @Query("SELECT * FROM `Match`")
    override fun findAll(): LiveData<List<Match>>

    @Query("SELECT COUNT(*) FROM `Match`")
    override fun count(): Long

    @Query("SELECT COUNT(*) FROM `Match` where uuid = :uuid")
    override fun count(uuid: String): Long

    @Query("DELETE FROM `Match`")
    override fun clear()
}
