/*
 * Requires implementers to expose a Type tag naming their tracking level.
 */
package com.pridero.android.persistence.bo

interface TrackingEntity {

    val type: Type

    enum class Type {
        DEFAULT,
        MATCH,
        SET,
        GAME,
        POINT
    }

}
