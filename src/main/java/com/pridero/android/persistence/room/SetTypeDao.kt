package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.SetType

@Dao
interface SetTypeDao: RoomEntityDao<SetType> {
    /**
     * Synchronous twin of findByUUID; must not be called on the main thread.
     */
    @Query("SELECT * FROM tb_set_type WHERE uuid = :uuid")
    abstract fun getSetType(uuid: String?): SetType?

    @Query("SELECT * FROM tb_set_type WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String?): LiveData<SetType?>?

    @Query("SELECT * FROM tb_set_type " +
            "WHERE LOWER(title) = LOWER(:title) ORDER BY serial, lower(title)")
    abstract fun findByTitle(title: String?): SetType?

    @Query("SELECT * FROM tb_set_type ORDER BY serial, lower(title)")
    abstract override fun findAll(): LiveData<MutableList<SetType>>?

    @Query("DELETE FROM tb_set_type")
    abstract override fun clear()

    @Query("SELECT COUNT(uuid) FROM tb_set_type")
    abstract override fun count(): Long

    @Query("SELECT COUNT(uuid) FROM tb_set_type WHERE uuid = :uuid")
    abstract override fun count(uuid: String?): Long
}
