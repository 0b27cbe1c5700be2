/*
 * Generic Room DAO contract that the entity DAOs below extend, each supplying @Query SQL for the
 * unannotated members. Deletes and updates match rows by primary key. The LiveData finders let
 * Room re-emit results whenever the table changes.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

import com.pridero.android.persistence.database.DataModel

@Dao
interface RoomEntityDao<T : DataModel> {
    /**
     * IGNORE means inserting an entity whose primary key already exists leaves the stored row
     * unchanged and raises no error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entity: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertCollection(entity: Collection<T>)

    @Delete
    abstract fun delete(entity: T)

    @Delete
    abstract fun deleteCollection(entity: Collection<T>)

    abstract fun clear()

    abstract fun findAll(): LiveData<List<T>>
    abstract fun findByUUID(uuid: String): LiveData<T>

    abstract fun count(): Long

    abstract fun count(uuid: String): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(entity: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateCollection(entity: Collection<T>)
}
