/*
 * Stat categories, each pairing a key with a display title, and choosing a progress drawable from
 * a percentage using bands specific to the category.
 */
package com.pridero.android.persistence.bo

import com.pridero.android.R

enum class OverviewDataType(val key: String, val title:String) {

    TOTAL("total", "Points won"),
    SERVING("serving", "Points won serving"),
    RETURNING("returning", "Points won receiving"),
    BREAK_POINT_FOR("breakPointsFor", "Breakpoints converted"),
    BREAK_POINT_AGAINST("breakPointsAgainst", "Breakpoints saved"),
    FIRST_SERVE_IN("firstServesIn", "First serve in"),
    SERVING_1ST_SERVE("serving1stServe", "Points won on 1st serve"),
    SERVING_2ND_SERVE("serving2ndServe", "Points won on 2nd serve"),
    RETURNING_1ST_SERVE("returning1stServe", "Points won returning 1st serve"),
    RETURNING_2ND_SERVE("returning2ndServe", "Points won returning 2nd serve");

    /**
     * Up to 44 is lost. From 45 to the category's ceiling (60 for BREAK_POINT_FOR, 70 for
     * BREAK_POINT_AGAINST, 50 for the others) is tied. Anything above is won. For example, 55 is
     * won for SERVING but tied for BREAK_POINT_FOR.
     */
    fun getProgressDrawable(percentage: Int) = when (percentage) {
        in Int.MIN_VALUE..44 -> R.drawable.progress_match_overview_unit_lost
        in 45..when (this) {
                BREAK_POINT_FOR -> 60
                BREAK_POINT_AGAINST -> 70
                else -> 50
            } -> R.drawable.progress_match_overview_unit_tied
            else -> R.drawable.progress_match_overview_unit_won
            }
}
