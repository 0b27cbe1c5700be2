/*
 * Holds a scoring configuration as plain values, with separate game and tie-breaker thresholds for
 * normal and last sets, plus the DataModel bookkeeping fields.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class ScoringRule(
        var title: String = "",
        var details: String = "",
        var totalSets: Int = 0,
        var setsToWin: Int = 0,
        var sortOrder: Int = 0,
        var normalSetMinGamesToWinSet: Int = 0,
        var normalSetTieBreakerAt: Int = 0,
        var normalSetTieBreakerUpto: Int = 0,
        var lastSetMinGamesToWinSet: Int = 0,
        var lastSetTieBreakerAt: Int = 0,
        var lastSetTieBreakerUpto: Int = 0,
        var normalSetTypeUuid: String = "",
        var lastSetTypeUuid: String = "",
        val deuceDecidingPoint: Boolean = false
) : DataModel {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore these four fields; a
     * copy gets zeroed timestamps and a fresh uuid.
     */
    override var createdAt: Long = 0
    override var isDeleted: Boolean = false
    override var updatedAt: Long = 0
    override var uuid: String = DataModel.generateUUID()
}
