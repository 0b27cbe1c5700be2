/*
 * Base row for overview lists: it derives a rounded percentage, its display text and text colours
 * from count and total, and subclasses supply the title.
 */
package com.pridero.android.persistence.bo

import com.pridero.android.R

open class OverviewData(val count: Int, val total: Int) {

    /**
     * Rounds to the nearest whole percent and caps it at 100; for example, 2 of 3 gives 66.67,
     * which rounds to 67. A total of zero or less yields 0.
     */
    fun getPercentage() = if (total > 0) (Math.min(Math.rint(count.toDouble() / total * 100).toInt(), 100)) else 0

    fun getPercentageText() = if (total > 0) "${getPercentage()}%" else "-"

    fun getPercentageTextColorDark(): Int {
        // The lost colour applies only when there is data and the percentage rounds to 0.
        return if (total > 0 && getPercentage() == 0) R.color.matchOverviewUnitPercentageTextColorLost
        else R.color.matchOverviewUnitPercentageTextColor
    }

    fun getPercentageTextColorLight() = if (total == 0 || getPercentage() == 0) R.color.matchFinishedUnitPercentageTextColor
        else R.color.matchFinishedUnitPercentageTextColor

    open fun getTitle() = ""

}
