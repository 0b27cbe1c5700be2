/*
 * Room queries for ScoringRule that fill in the generic contract, plus a one-shot title lookup and
 * an in-place sortOrder change keyed by title.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.ScoringRule

@Dao
interface ScoringRuleDao: RoomEntityDao<ScoringRule> {
    @Query("SELECT * FROM ScoringRule WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String): LiveData<ScoringRule>

    /**
     * Ordered by sortOrder, then case-insensitively by title; with equal sortOrder, titles "b" and
     * "A" list as "A", "b".
     */
    @Query("SELECT * FROM ScoringRule ORDER BY sortOrder, lower(title)")
    abstract override fun findAll(): LiveData<List<ScoringRule>>

    @Query("DELETE FROM ScoringRule")
    abstract override fun clear()

    @Query("SELECT COUNT(uuid) FROM ScoringRule")
    abstract override fun count(): Long

    @Query("SELECT COUNT(uuid) FROM ScoringRule WHERE uuid = :uuid")
    abstract override fun count(uuid: String): Long

    /**
     * Blocking, exact and case-sensitive match that returns null when nothing matches. A null
     * title matches no row, since = NULL is never true in SQL.
     */
    @Query("SELECT * FROM ScoringRule WHERE title = :title")
    abstract fun findByTitle(title: String?): ScoringRule?

    @Query("UPDATE ScoringRule SET sortOrder = :newOrder WHERE title = :title")
    abstract fun updateSortOrder(title: String?, newOrder: Int)
}
