/*
 * Holds on/off toggles for the SR and rally tracking options, all enabled by default, plus the
 * DataModel fields.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class TrackingSettings(
    var isPointStreakBrokenEnabled: Boolean = true,
    var isSRShotTypeEnabled: Boolean = true,
    var isSRSpinTypeEnabled: Boolean = true,

    var isRallyShotTypeEnabled: Boolean = true,
    var isRallySpinTypeEnabled: Boolean = true,
    var isRallyShotDirectionTypeEnabled: Boolean = true,
    var isRallyShotIntentionTypeEnabled: Boolean = true,
) : DataModel {
    /**
     * The fields below are declared in the body, so they are reset to their defaults in any copy.
     */
    override var isDeleted: Boolean = false
    override var createdAt: Long = 0
    override var updatedAt: Long = 0
    override var uuid: String = DataModel.generateUUID()
}
