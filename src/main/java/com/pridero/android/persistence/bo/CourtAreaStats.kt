/*
 * A count out of a total for one court area type, with derived display values.
 */
package com.pridero.android.persistence.bo

data class CourtAreaStats(val type: CourtAreaType, val count: Int, val total: Int) {

	/**
	 * Math.rint rounds halves to even, so 1 of 8 gives 12.5 and shows as 12.
	 */
	val percentage: Int
		get() = if (count == 0) 0 else Math.rint(count.toDouble() / total.toDouble() * 100.toDouble()).toInt()

	val text: String
		get() = if (count == 0) "" else "$count/$total ($percentage%)"
}
