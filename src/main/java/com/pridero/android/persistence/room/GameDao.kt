/*
 * Room generates these queries over the Game table; QueryManager reaches them through gameDao()
 * and uses count(uuid) to decide between update and insert.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pridero.android.persistence.models.Game

@Dao
interface GameDao : RoomEntityDao<Game> {

    /**
     * The LiveData holds null when no row has this uuid.
     */
    @Query("SELECT * FROM Game where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<Game>

    @Query("SELECT * FROM Game")
    override fun findAll(): LiveData<List<Game>>

    @Query("SELECT COUNT(*) FROM Game")
    override fun count(): Long

    @Query("SELECT COUNT(*) FROM Game where uuid = :uuid")
    override fun count(uuid: String): Long

    @Query("DELETE FROM Game")
    override fun clear()
}
