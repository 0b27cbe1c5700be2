/*
 * Match-level stat row whose title and drawable bands come from its type; getCounts renders, for
 * example, "7/12".
 */
package com.pridero.android.persistence.bo

class OverviewMatchData(val type: OverviewDataType, count: Int, total: Int): OverviewData(count, total) {

    override fun getTitle() = type.title

    fun getProgressDrawable() = type.getProgressDrawable(getPercentage())

    fun getCounts() = "$count/$total"

}
