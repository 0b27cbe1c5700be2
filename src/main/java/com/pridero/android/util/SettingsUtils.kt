/*
 * Decides which options popup follows or precedes the current one, using popup classes as
 * identifiers. Server-and-return steps from ShotType to SpinType, and rally details steps through
 * ShotType, SpinType, ShotDirectionType and ShotIntentionType, skipping any step whose flag in the
 * shared trackingSettings is off. A null return means there is no further popup in that direction,
 * and any other tracking mode always yields null. While trackingSettings is null, every step
 * counts as enabled, so set it before navigating if the flags should apply.
 */
package com.pridero.android.util

import com.pridero.android.persistence.bo.ShotDirectionType
import com.pridero.android.persistence.bo.ShotIntentionType
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.persistence.bo.SpinType
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.persistence.models.TrackingSettings

object SettingsUtils {
    /**
     * Both navigators read this on every call, so a change takes effect at the next popup step.
     */
    var trackingSettings: TrackingSettings? = null

    fun getNextOptionsPopupType(currentPopupType: Any?, trackingMode: String): Any? {
        return if (trackingMode == TrackingModes.SERVER_AND_RETURN.title) {
            // When starting with shot type off, this jumps straight to spin type or ends with no
            // popup; only a non-null settings object can trigger this skip.
            if (currentPopupType == null && trackingSettings.let { it != null && !it.isSRShotTypeEnabled }) {
                if (trackingSettings.let { it != null && it.isSRSpinTypeEnabled }) {
                    return SpinType::class.java
                }
                return null
            }
            return when (currentPopupType) {
                null -> ShotType::class.java
                ShotType::class.java -> if (trackingSettings == null || trackingSettings.let { it != null && it.isSRSpinTypeEnabled }) {
                    SpinType::class.java
                } else {
                    null
                }

                else -> null
            }
        } else if (trackingMode == TrackingModes.RALLY_DETAILS.title) {
            // When starting with rally shot type off, the first enabled of spin, direction and
            // intention opens; for example, spin off and direction on gives ShotDirectionType.
            if (currentPopupType == null && trackingSettings.let { it != null && !it.isRallyShotTypeEnabled }) {
                if (trackingSettings.let { it != null && it.isRallySpinTypeEnabled }) {
                    return SpinType::class.java
                } else if (trackingSettings.let { it != null && it.isRallyShotDirectionTypeEnabled }) {
                    return ShotDirectionType::class.java
                } else if (trackingSettings.let { it != null && it.isRallyShotIntentionTypeEnabled }) {
                    return ShotIntentionType::class.java
                }
                return null
            }
            return when (currentPopupType) {
                null -> ShotType::class.java
                // After ShotType the next enabled later step is chosen: with spin off, direction
                // off and intention on, this returns ShotIntentionType.
                ShotType::class.java -> if (trackingSettings.let { it != null && !it.isRallySpinTypeEnabled }) {
                    if (trackingSettings.let { it != null && it.isRallyShotDirectionTypeEnabled }) {
                        ShotDirectionType::class.java
                    } else if (trackingSettings.let { it != null && it.isRallyShotIntentionTypeEnabled }) {
                        ShotIntentionType::class.java
                    } else {
                        null
                    }
                } else {
                    SpinType::class.java
                }

                SpinType::class.java -> if (trackingSettings.let { it != null && !it.isRallyShotDirectionTypeEnabled }) {
                    if (trackingSettings.let { it != null && it.isRallyShotIntentionTypeEnabled }) {
                        ShotIntentionType::class.java
                    } else {
                        null
                    }
                } else {
                    ShotDirectionType::class.java
                }

                ShotDirectionType::class.java -> if (trackingSettings == null || trackingSettings.let { it != null && it.isRallyShotIntentionTypeEnabled }) {
                    ShotIntentionType::class.java
                } else {
                    null
                }

                else -> null
            }
        } else {
            null
        }
    }

    /**
     * Mirrors the forward walk by returning the nearest earlier enabled popup; ShotType, being
     * first, has none, and for server-and-return only SpinType can step back.
     */
    fun getPreviousPopupType(currentPopupType: Any?, trackingMode: String): Any? {
        return if (trackingMode == TrackingModes.SERVER_AND_RETURN.title) {
            when (currentPopupType) {
                SpinType::class.java -> if (trackingSettings == null || trackingSettings.let { it != null && it.isSRShotTypeEnabled }) {
                    ShotType::class.java
                } else {
                    null
                }

                else -> null
            }
        } else if (trackingMode == TrackingModes.RALLY_DETAILS.title) {
            when (currentPopupType) {
                SpinType::class.java -> if (trackingSettings == null || trackingSettings.let { it != null && it.isRallyShotTypeEnabled }) {
                    ShotType::class.java
                } else {
                    null
                }

                // With null settings the else branch is taken, so stepping back from direction
                // always lands on SpinType.
                ShotDirectionType::class.java -> if (trackingSettings.let { it != null && !it.isRallySpinTypeEnabled }) {
                    if (trackingSettings.let { it != null && it.isRallyShotTypeEnabled }) {
                        ShotType::class.java
                    } else {
                        null
                    }
                } else {
                    SpinType::class.java
                }

                // Example: with direction off, spin off and shot type on, stepping back from
                // ShotIntentionType lands on ShotType.
                ShotIntentionType::class.java -> if (trackingSettings.let { it != null && !it.isRallyShotDirectionTypeEnabled }) {
                    if (trackingSettings.let { it != null && it.isRallySpinTypeEnabled }) {
                        SpinType::class.java
                    } else if (trackingSettings.let { it != null && it.isRallyShotTypeEnabled }) {
                        ShotType::class.java
                    } else {
                        null
                    }
                } else {
                    ShotDirectionType::class.java
                }

                else -> null
            }
        } else {
            null
        }
    }
}
