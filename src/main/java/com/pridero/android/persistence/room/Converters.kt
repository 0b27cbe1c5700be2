/*
 * Each enum used by the entities is stored as its ordinal in an integer column and read back by
 * indexing the enum's values() array; QueryManager registers this class through @TypeConverters,
 * and the two functions for each enum must stay exact inverses of each other.
 */
package com.pridero.android.persistence.room

import androidx.room.TypeConverter
import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.CourtSide
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.ShotDirectionType
import com.pridero.android.persistence.bo.ShotIntentionType
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.persistence.bo.SpinType
import com.pridero.android.persistence.models.State

/**
 * Converters used to persist enum values
 */
class Converters {

    /**
     * A stored 0 decodes to the first declared State constant and 2 to the third; a stored value
     * below 0, or at or above the number of constants, throws ArrayIndexOutOfBoundsException.
     */
    @TypeConverter
    fun fromOrdinalState(value: Int)= State.values()[value]

    /**
     * Saved ints depend only on declaration order, so inserting, removing or reordering constants
     * in any of these enums changes what rows already on disk decode to.
     */
    @TypeConverter
    fun stateToOrdinal(state: State) = state.ordinal

    @TypeConverter
    fun fromOrdinalCourtSide(value: Int)= CourtSide.values()[value]

    @TypeConverter
    fun courtSideToOrdinal(courtSide: CourtSide) = courtSide.ordinal

    @TypeConverter
    fun fromOrdinalCourtAreaType(value: Int) = CourtAreaType.values()[value]

    @TypeConverter
    fun courtAreaTypeToOrdinal(courtAreaType: CourtAreaType) = courtAreaType.ordinal

    @TypeConverter
    fun fromOrdinalRallyResultType(value: Int) = RallyResultType.values()[value]

    @TypeConverter
    fun rallyResultTypeToOrdinal(rallyResultType: RallyResultType) = rallyResultType.ordinal

    @TypeConverter
    fun fromOrdinalShotType(value: Int) = ShotType.values()[value]

    @TypeConverter
    fun shotTypeToOrdinal(shotType: ShotType) = shotType.ordinal

    @TypeConverter
    fun fromOrdinalSpinType(value: Int) = SpinType.values()[value]

    @TypeConverter
    fun spinTypeToOrdinal(spinType: SpinType) = spinType.ordinal

    @TypeConverter
    fun fromOrdinalShotDirectionType(value: Int) = ShotDirectionType.values()[value]

    @TypeConverter
    fun shotDirectionTypeToOrdinal(shotDirectionType: ShotDirectionType) = shotDirectionType.ordinal

    /**
     * values() builds a new array on every call, so each decoded column allocates one array.
     */
    @TypeConverter
    fun fromOrdinalShotIntentionType(value: Int) = ShotIntentionType.values()[value]

    @TypeConverter
    fun shotIntentionTypeToOrdinal(shotIntentionType: ShotIntentionType) = shotIntentionType.ordinal
}
