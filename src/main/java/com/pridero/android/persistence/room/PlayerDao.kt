package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pridero.android.persistence.models.Player

@Dao
interface PlayerDao : RoomEntityDao<Player> {

    /**
     * The LiveData emits null while no player has this uuid.
     */
    @Query("SELECT * FROM players where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<Player>

    @Query("SELECT * FROM players")
    override fun findAll(): LiveData<List<Player>>

    @Query("SELECT COUNT(*) FROM players")
    override fun count(): Long

    @Query("SELECT COUNT(*) FROM players where uuid = :uuid")
    override fun count(uuid: String): Long

    @Query("DELETE FROM players")
    override fun clear()

    /**
     * Matches the name column exactly, including case. Returns null when no player matches.
     */
    @Query("SELECT * FROM players WHERE name = :name LIMIT 1")
    fun findByDisplayName(name: String): Player?

}
