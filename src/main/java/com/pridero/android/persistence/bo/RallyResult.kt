/*
 * Serializable rally outcome whose title comes from its type and whose background colour marks a
 * won or lost point.
 */
package com.pridero.android.persistence.bo

import android.content.Context

import com.pridero.android.R
import java.io.Serializable

data class RallyResult(val type: RallyResultType, val isPointForTrackedPlayer: Boolean) : Serializable {

    fun getTitle() = type.title

    /**
     * Uses the win colour when the point went to the tracked player, otherwise the loss colour.
     */
    fun getBgColor(context: Context) = if(isPointForTrackedPlayer) context.resources.getColor(R.color.winIndicationColor)
        else context.resources.getColor(R.color.lossIndicationColor)

}
