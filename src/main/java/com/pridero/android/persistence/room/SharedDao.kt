/*
 * Reads one Match row as MatchTracking, either observed or read once (null if missing). The table
 * name is back-quoted because MATCH is an SQLite keyword.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.bo.MatchTracking

@Dao
interface SharedDao {
    @Query("SELECT * FROM `Match` WHERE uuid = :uuid")
    abstract fun findMatch(uuid: String?): LiveData<MatchTracking>

    @Query("SELECT * FROM `Match` WHERE uuid = :uuid")
    abstract fun getMatch(uuid: String?): MatchTracking?
}
