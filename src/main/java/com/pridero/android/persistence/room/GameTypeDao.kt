package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pridero.android.persistence.models.GameType

@Dao
interface GameTypeDao : RoomEntityDao<GameType> {

    @Query("SELECT * FROM game_types where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<GameType>

    @Query("SELECT * FROM game_types")
    override fun findAll(): LiveData<List<GameType>>

    @Query("SELECT COUNT(*) FROM game_types")
    override fun count(): Long

    @Query("SELECT COUNT(*) FROM game_types where uuid = :uuid")
    override fun count(uuid: String): Long

    @Query("DELETE FROM game_types")
    override fun clear()

    /**
     * Unlike findAll, this returns a plain list synchronously, so it must not run on the main
     * thread.
     */
    @Query("SELECT * FROM game_types")
    fun getAllTypes(): List<GameType>

    /**
     * Returns null when no title matches. If several rows share a title, only one of them is
     * returned.
     */
    @Query("SELECT * FROM game_types where title = :title LIMIT 1")
    fun findByTitle(title: String): GameType?
}
