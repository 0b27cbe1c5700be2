/*
 * Records the attributes of one serve or rally shot and links it to its set through setUuid, with
 * most enum descriptors defaulting to NONE.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.CourtSide
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.ShotDirectionType
import com.pridero.android.persistence.bo.ShotIntentionType
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.persistence.bo.SpinType
import com.pridero.android.persistence.database.DataModel

data class ScatterData (
    var isForServe: Boolean = false,
    var isFirstServe: Boolean = false,
    var courtAreaType: CourtAreaType = CourtAreaType.NONE,
    var courtSide: CourtSide = CourtSide.AD,
    var rallyResults: RallyResultType = RallyResultType.NONE,
    var shotType: ShotType = ShotType.NONE,
    var spinType: SpinType = SpinType.NONE,
    var shotDirectionType: ShotDirectionType = ShotDirectionType.NONE,
    var shotIntentionType: ShotIntentionType = ShotIntentionType.NONE,
    var setUuid: String = ""
) : DataModel {
    override var isDeleted: Boolean = false
    override var createdAt: Long = 0
    override var updatedAt: Long = 0
    /**
     * Evaluated on every construction, including copy(), so a copied record gets a new uuid; body
     * properties also stay out of equals and hashCode.
     */
    override var uuid = DataModel.generateUUID()
}
