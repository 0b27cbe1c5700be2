package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pridero.android.persistence.models.ScoringRule

@Dao
interface ScoringRuleDao: RoomEntityDao<ScoringRule> {
    @Query("SELECT * FROM tb_scoring_rule WHERE uuid = :uuid")
    abstract override fun findByUUID(uuid: String?): LiveData<ScoringRule?>?

    @Query("SELECT * FROM tb_scoring_rule ORDER BY serial, lower(title)")
    abstract override fun findAll(): LiveData<MutableList<ScoringRule>>?

    @Query("DELETE FROM tb_scoring_rule")
    abstract override fun clear()

    @Query("SELECT COUNT(uuid) FROM tb_scoring_rule")
    abstract override fun count(): Long

    @Query("SELECT COUNT(uuid) FROM tb_scoring_rule WHERE uuid = :uuid")
    abstract override fun count(uuid: String?): Long

    /**
     * Exact, case-sensitive title match; if several rows share a title Room returns the first one
     * read.
     */
    @Query("SELECT * FROM tb_scoring_rule WHERE title = :title")
    abstract fun findByTitle(title: String?): ScoringRule?

    @Query("UPDATE tb_scoring_rule SET serial = :newOrder WHERE title = :title")
    abstract fun updateSortOrder(title: String?, newOrder: Int)
}
