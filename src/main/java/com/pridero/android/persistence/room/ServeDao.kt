/*
 * Room queries for Serve that fill in the generic contract, add deletion of a single row by uuid,
 * and add a blocking fetch of the most recently created serve.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.Serve

@Dao
interface ServeDao: RoomEntityDao<Serve> {
    @Query("SELECT * FROM Serve WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String): LiveData<Serve>

    @Query("SELECT * FROM Serve ORDER BY createdAt")
    abstract override fun findAll(): LiveData<List<Serve>>

    /**
     * Deleting a uuid that has no row does nothing.
     */
    @Query("DELETE FROM Serve WHERE uuid = :uuid")
    abstract fun deleteByUUID(uuid: String)

    @Query("DELETE FROM Serve")
    abstract override fun clear()

    /**
     * Newest row by createdAt, or null when the table is empty; it is read once rather than
     * observed.
     */
    @Query("SELECT * FROM Serve ORDER BY createdAt DESC LIMIT 1")
    abstract fun lastServe(): Serve?

    @Query("SELECT COUNT(uuid) FROM Serve")
    abstract override fun count(): Long

    @Query("SELECT COUNT(uuid) FROM Serve WHERE uuid = :uuid")
    abstract override fun count(uuid: String): Long
}
