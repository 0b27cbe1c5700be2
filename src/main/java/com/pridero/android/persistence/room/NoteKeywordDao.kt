/*
 * Room generates lookup, count and clear queries over the NoteKeyword table for QueryManager to
 * dispatch to by entity class.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pridero.android.persistence.models.NoteKeyword

@Dao
interface NoteKeywordDao : RoomEntityDao<NoteKeyword> {

    @Query("SELECT * FROM NoteKeyword where uuid = :uuid LIMIT 1")
    override fun findByUUID(uuid: String): LiveData<NoteKeyword>

    @Query("SELECT * FROM NoteKeyword")
    override fun findAll(): LiveData<List<NoteKeyword>>

    @Query("SELECT COUNT(*) FROM NoteKeyword")
    override fun count(): Long

    /**
     * Gives 0 when the uuid is absent; QueryManager treats any value above 0 as an existing row.
     */
    @Query("SELECT COUNT(*) FROM NoteKeyword where uuid = :uuid")
    override fun count(uuid: String): Long

    @Query("DELETE FROM NoteKeyword")
    override fun clear()
}
