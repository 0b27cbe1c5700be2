/*
 * Passes count as both count and total, so any positive count shows 100%.
 */
package com.pridero.android.persistence.bo

class OverviewCountData(private val countFor: String, count: Int): OverviewData(count, count) {

    override fun getTitle() = countFor

}
