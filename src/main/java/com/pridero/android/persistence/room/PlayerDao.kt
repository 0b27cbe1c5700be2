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
    @Query("SELECT * FROM Player where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<Player>

    @Query("SELECT * FROM Player")
    override fun findAll(): LiveData<List<Player>>

    @Query("SELECT COUNT(*) FROM Player")
    override fun count(): Long

    @Query("SELECT COUNT(*) FROM Player where uuid = :uuid")
    override fun count(uuid: String): Long

    @Query("DELETE FROM Player")
    override fun clear()

    /**
     * Matches the display name (first and last name joined by a space) exactly, including case.
     * Returns null when no player matches.
     */
    @Query("SELECT * FROM Player WHERE firstName || ' ' || lastName = :name LIMIT 1")
    fun findByDisplayName(name: String): Player?

}
