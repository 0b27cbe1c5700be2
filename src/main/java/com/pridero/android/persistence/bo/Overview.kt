/*
 * Maps the win percentage of each of five overview units (total, serving, returning, break points
 * for and against) to a lost, tied or won progress drawable. Below 45 always means lost. The top
 * of the tied band is 50 for total, serving and returning, 60 for break points for, and 70 for
 * break points against. OverviewDataType.getProgressDrawable uses the same bands, so a threshold
 * change must be made in both places.
 */
package com.pridero.android.persistence.bo

import com.pridero.android.R

data class Overview(val total: OverviewUnit, val serving: OverviewUnit, val returning: OverviewUnit,
                    val breakPointsFor: OverviewUnit, val breakPointsAgainst: OverviewUnit) {

    fun getProgressDrawableTotal() = when {
        total.getWinPercentage() < 45 -> R.drawable.progress_match_overview_unit_lost
        total.getWinPercentage() <= 50 -> R.drawable.progress_match_overview_unit_tied
        else -> R.drawable.progress_match_overview_unit_won
    }

    fun getProgressDrawableServing() = when {
        serving.getWinPercentage() < 45 -> R.drawable.progress_match_overview_unit_lost
        serving.getWinPercentage() <= 50 -> R.drawable.progress_match_overview_unit_tied
        else -> R.drawable.progress_match_overview_unit_won
    }

    fun getProgressDrawableReturning() = when {
        returning.getWinPercentage() < 45 -> R.drawable.progress_match_overview_unit_lost
        returning.getWinPercentage() <= 50 -> R.drawable.progress_match_overview_unit_tied
        else -> R.drawable.progress_match_overview_unit_won
    }

    /**
     * Break points converted get a wider tied band: 55 counts as tied here, but as won for total.
     */
    fun getProgressDrawableBreakPointsFor() = when {
        breakPointsFor.getWinPercentage() < 45 -> R.drawable.progress_match_overview_unit_lost
        breakPointsFor.getWinPercentage() <= 60 -> R.drawable.progress_match_overview_unit_tied
        else -> R.drawable.progress_match_overview_unit_won
    }

    /**
     * Break points saved have the widest tied band, so 65 is still tied and only 71 or more is
     * won.
     */
    fun getProgressDrawableBreakPointsAgainst() = when {
        breakPointsAgainst.getWinPercentage() < 45 -> R.drawable.progress_match_overview_unit_lost
        breakPointsAgainst.getWinPercentage() <= 70 -> R.drawable.progress_match_overview_unit_tied
        else -> R.drawable.progress_match_overview_unit_won
    }

}
