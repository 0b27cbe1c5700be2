/*
 * Room generates these queries over the GameType table, including two synchronous lookups besides
 * the LiveData ones inherited from RoomEntityDao.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pridero.android.persistence.models.GameType

@Dao
interface GameTypeDao : RoomEntityDao<GameType> {

    @Query("SELECT * FROM GameType where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<GameType>

    @Query("SELECT * FROM GameType")
    override fun findAll(): LiveData<List<GameType>>

    @Query("SELECT COUNT(*) FROM GameType")
    override fun count(): Long

    @Query("SELECT COUNT(*) FROM GameType where uuid = :uuid")
    override fun count(uuid: String): Long

    @Query("DELETE FROM GameType")
    override fun clear()

    /**
     * Unlike findAll, this returns a plain List at once, so Room rejects calls on the main thread
     * unless the database allows them.
     */
    @Query("SELECT * FROM GameType")
    fun getAllTypes(): List<GameType>

    /**
     * Exact title match; null when no row matches.
     */
    @Query("SELECT * FROM GameType where title = :title LIMIT 1")
    fun findByTitle(title: String): GameType?
}
