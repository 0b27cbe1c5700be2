/*
 * Declares a generic store for entities of type E, with insert, update and delete by single
 * entity, list or UUID. Lookups return LiveData for callers to observe, while counts, emptiness
 * and clear return plain values at once.
 */
package com.pridero.android.persistence.database

import androidx.lifecycle.LiveData

/**
 * Because E is declared `in`, an IDatabase<DataModel> can be passed wherever an IDatabase<Game> is
 * expected.
 */
interface IDatabase<in E> {

    fun <T : E> insert(entity: T)

    fun <T : E> insert(list: List<T>)

    fun <T : E> insertOrUpdate(entity: T)

    fun <T : E> insertOrUpdate(list: List<T>)

    fun <T : E> deleteByUUID(clazz: Class<out T>, uuid: String)

    fun <T : E> delete(entity: T)

    fun <T : E> delete(list: List<T>)

    fun <T : E> update(entity: T)

    fun <T : E> update(list: List<T>)

    fun <T : E> findAll(clazz: Class<out T>): LiveData<List<T>>

    /**
     * Results arrive as LiveData rather than directly.
     */
    fun <T : E> findByUUID(clazz: Class<out T>, uuid: String): LiveData<T>

    fun count(clazz: Class<out E>): Long

    fun count(clazz: Class<out E>, uuid: String): Long

    fun isEmpty(clazz: Class<out E>): Boolean

    fun clear(): Boolean

}
