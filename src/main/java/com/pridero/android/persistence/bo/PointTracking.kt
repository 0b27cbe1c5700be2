/*
 * Wraps a Point as a TrackingEntity whose type is always POINT.
 */
package com.pridero.android.persistence.bo

import com.pridero.android.persistence.models.Point

data class PointTracking(val data: Point) : TrackingEntity {

    override val type =  TrackingEntity.Type.POINT

}
