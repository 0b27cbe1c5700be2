/*
 * Room generates lookup, count and clear queries over the Point table, reached through
 * QueryManager.pointDao().
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pridero.android.persistence.models.Point

@Dao
interface PointDao : RoomEntityDao<Point> {

    /**
     * The LiveData holds null while no Point has this uuid.
     */
    @Query("SELECT * FROM Point where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<Point>

    @Query("SELECT * FROM Point")
    override fun findAll(): LiveData<List<Point>>

    @Query("SELECT COUNT(*) FROM Point")
    override fun count(): Long

    @Query("SELECT COUNT(*) FROM Point where uuid = :uuid")
    override fun count(uuid: String): Long

    @Query("DELETE FROM Point")
    override fun clear()
}
