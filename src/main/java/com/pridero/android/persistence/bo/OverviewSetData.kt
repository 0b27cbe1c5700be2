/*
 * Per-set stat row; setNo is zero-based, so setNo 0 is titled "Set 1".
 */
package com.pridero.android.persistence.bo

class OverviewSetData(val setNo: Int, val type: OverviewDataType, count: Int, total: Int): OverviewData(count, total) {

    override fun getTitle() = "Set ${setNo + 1}"

}
