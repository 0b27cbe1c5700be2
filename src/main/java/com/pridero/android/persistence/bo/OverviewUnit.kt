/*
 * Holds one statistic as points won out of points played, and turns it into the score text,
 * percentage and colours that overview screens show. Every derived value treats a zero total as no
 * data, so nothing divides by zero.
 */
package com.pridero.android.persistence.bo

import com.pridero.android.R
import com.pridero.android.persistence.models.ScoringRule

data class OverviewUnit(val pointsWon: Int, val pointsTotal: Int) {

    /**
     * With no points the score reads "0/0" even if pointsWon is nonzero.
     */
    fun getScore() = if(pointsTotal > 0) "$pointsWon/$pointsTotal" else "0/0"

    /**
     * Unrounded double; e.g. 2 of 3 gives 66.666..., which the thresholds in Overview compare
     * directly.
     */
    fun  getWinPercentage()  = if(pointsTotal > 0)  (pointsWon / pointsTotal.toDouble()) * 100 else 0.0

    /**
     * Truncates rather than rounds, so 2 of 3 shows "66%" while OverviewData shows 67.
     */
    fun getPercentage() = if (pointsTotal > 0) "${getWinPercentage().toInt()}%" else "-"

    /**
     * Needs at least one point won and a match of more than one set.
     */
    fun hasBreakdown(scoringRule: ScoringRule) = getWinPercentage() > 0 && scoringRule.totalSets > 1

    /**
     * The lost colour is used only for a played statistic with nothing won, e.g. 0/4. A 0/0
     * statistic keeps the normal colour.
     */
    fun getTextColor(): Int {
        // Exact 0.0 only occurs when pointsWon is 0.
        return if (pointsTotal > 0 && getWinPercentage() == 0.0) R.color.matchOverviewUnitPercentageTextColorLost
        else R.color.matchOverviewUnitPercentageTextColor
    }

    fun  getTextColorTracking(): Int {
        return if (pointsTotal <= 0 || getWinPercentage().compareTo(0.0).let { if (it < 0) -1 else if (it == 0) 0 else 1}== 0)
            R.color.matchFinishedUnitPercentageTextColor
        else R.color.matchFinishedUnitPercentageTextColor
    }

}
