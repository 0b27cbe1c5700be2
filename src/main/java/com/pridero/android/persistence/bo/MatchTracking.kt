/*
 * Wraps a stored match with its sets, scoring rule, tracking mode and both players, and answers
 * what a tracking screen asks: the current set and game, who serves, the court side, whether a
 * point can be undone, which set rules apply, and summed serve, return and break-point figures.
 * Sets are kept newest first by set number, so index 0 is the current set and index 1 the one
 * before it. Most lookups rely on that order. Overview figures are built per set from its stats
 * and then summed across the sets.
 */
package com.pridero.android.persistence.bo

import com.pridero.android.persistence.models.Match
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.ScoringRule
import com.pridero.android.persistence.models.SetType
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingMode
import com.pridero.android.persistence.models.TrackingModes

/**
 * Each of the four underscore lists must hold at least one element, because its first() is read
 * during construction and an empty list throws NoSuchElementException.
 */
data class MatchTracking(
    val data: Match,
    val sets: MutableList<MatchSetTracking> = mutableListOf(),
    val _scoringRule: List<ScoringRule> = listOf(),
    val _trackingMode: List<TrackingMode> = listOf(),
    val _trackedPlayer: List<Player> = listOf(),
    val _opponentPlayer: List<Player> = listOf()
) : TrackingEntity {

    init {
        // Sorts the caller's list in place. Set numbers 1, 2, 3 become 3, 2, 1, so getCurrentSet
        // returns set 3 and getLastSet returns set 1, the earliest set.
        sets.sortByDescending { it.data.setNo }
    }

    override val type = TrackingEntity.Type.MATCH
    val scoringRule = _scoringRule.first()
    val trackingMode = _trackingMode.first()
    val trackedPlayer = _trackedPlayer.first()
    val opponentPlayer = _opponentPlayer.first()

    fun getCurrentSet() = sets.firstOrNull()
    fun getLastSet() = sets.lastOrNull()
    private fun getPreviousSet() = sets.getOrNull(1)
    /**
     * Returns the newest game that has at least one point. It checks the current and previous game
     * of the current set, then the same two games of the set before it, and returns null if none
     * of them has points.
     */
    fun getPreviousGame(): GameTracking? {
        val currentGame = getCurrentSet()?.currentGame
        val previousGame = getCurrentSet()?.previousGame
        val currentGamePreviousSet = getPreviousSet()?.currentGame
        val previousGamePreviousSet = getPreviousSet()?.previousGame

        when {
            currentGame?.points?.isNotEmpty() == true -> return currentGame
            previousGame?.points?.isNotEmpty() == true -> return previousGame
            currentGamePreviousSet?.points?.isNotEmpty() == true -> return currentGamePreviousSet
            previousGamePreviousSet?.points?.isNotEmpty() == true -> return previousGamePreviousSet
        }

        return null
    }

    /**
     * A set counts as completed whenever its state is anything other than TRACKING.
     */
    fun getSetsCompleted() = sets.filter { it.data.state != State.TRACKING }
    /**
     * This is true when there is no current game, or when isFirstServeOut is false or null.
     */
    fun isFirstServe() = getCurrentSet()?.currentGame?.data?.isFirstServeOut != true
    fun isMomentumTracking() = trackingMode.title == TrackingModes.MOMENTUM.title
    /**
     * The scan starts from the newest set, so the result is the recent point of the latest set
     * that has one.
     */
    fun getRecentPoint(): PointTracking? {
        for (set in this.sets) {
            if (set.recentPoint != null)
                return set.recentPoint
        }

        return null
    }

    /**
     * With no set or no game, this falls back to the match's first-server flag, and a null flag
     * counts as false. Otherwise the current game decides, using an empty list when its points are
     * null.
     */
    fun isServingCurrentPoint(): Boolean {
        val currentSet = getCurrentSet()
        val recentGame = currentSet?.currentGame

        return if (currentSet == null || recentGame == null) {
            data.isTrackedPlayerFirstServer == true
        } else recentGame.let {
            val recentGamePoints = it.points ?: listOf()
            recentGame.isTrackedPlayerCurrentServer(recentGamePoints)
        } ?: false
    }

    /**
     * The result is AD when there is no set, no game, or the game gives no side.
     */
    fun getCurrentCourtSide(): CourtSide {
        val currentSet = getCurrentSet()
        val recentGame = currentSet?.currentGame
        val trackedPlayerCurrentCourtSide = recentGame?.trackedPlayerCurrentCourtSide()

        return trackedPlayerCurrentCourtSide ?: CourtSide.AD
    }

    /**
     * This is true when the current game has points. Otherwise it looks at the game before it: the
     * second entry in the current set's games, or, when the set has at most one game, the first
     * game of the preceding set. Undo is possible only if that game has points.
     */
    fun getCanUndoPoint(): Boolean {
        val currentSet = getCurrentSet()

        return if (currentSet == null) false
        else {
            val recentGame = currentSet.currentGame
            if (recentGame?.points?.size ?: 0 > 0) true
            else {
                val lastGame = if (currentSet.games.size > 1) currentSet.games[1]
                else {
                    if (this.sets.size > 1)
                        this.sets[1].games[0]
                    else
                        null
                }

                (lastGame?.points?.size ?: 0) > 0
            }
        }
    }

    // Get tie breaker upto for the current set, using the last set rules when it is the last set
    fun getCurrentSetTieBreakerUpto(scoringRule: ScoringRule): Int {
        return if (this.sets.size == scoringRule.totalSets && scoringRule.lastSetTypeUuid.isNotEmpty())
            scoringRule.lastSetTieBreakerUpto
        else
            scoringRule.normalSetTieBreakerUpto
    }

    /**
     * This uses the same last-set test as the tie-breaker helper above. For example, with
     * totalSets 3 and three sets tracked, lastSetMinGamesToWinSet applies.
     */
    fun getCurrentSetMinGamesToWinSet(scoringRule: ScoringRule): Int {
        return if (this.sets.size == scoringRule.totalSets && scoringRule.lastSetTypeUuid.isNotEmpty())
            scoringRule.lastSetMinGamesToWinSet
        else
            scoringRule.normalSetMinGamesToWinSet
    }

    /**
     * The last-set value applies only when the set count has reached totalSets and a last-set type
     * is configured.
     */
    fun getCurrentSetTieBreakerAt(scoringRule: ScoringRule): Int {
        return if (this.sets.size == scoringRule.totalSets && scoringRule.lastSetTypeUuid.isNotEmpty())
            scoringRule.lastSetTieBreakerAt
        else
            scoringRule.normalSetTieBreakerAt
    }

    fun getNextSetType(setTypes: List<SetType>): SetType {
        // The next set is the last one when one set is still missing. For example, totalSets 3
        // with two sets tracked picks lastSetTypeUuid. A uuid that is absent from setTypes throws.
        val nextSetTypeUuid = if (this.sets.size == scoringRule.totalSets - 1 && scoringRule.lastSetTypeUuid.isNotEmpty())
            scoringRule.lastSetTypeUuid
        else
            scoringRule.normalSetTypeUuid

        return setTypes.find { it.uuid == nextSetTypeUuid }
            ?: throw RuntimeException("Set types empty or invalid. No set type found for $nextSetTypeUuid")
    }

    /**
     * An empty filter takes every set. Otherwise only sets whose uuid is listed are kept, and a
     * listed uuid that matches no set adds nothing.
     */
    private fun getSetsOverviewData(filterBySets: List<String>): List<Overview> {
        val statsGroupedBySet = if (filterBySets.isEmpty())
            this.sets
        else
            sets.filter { filterBySets.contains(it.data.uuid) }

        return statsGroupedBySet.map {
            getSetOverviewData(it)
        }
    }

    fun getMatchOverviewData(filterBySets: List<String> = listOf()): Overview {
        val setOverviewData = getSetsOverviewData(filterBySets)

        // The per-set units are summed field by field, so with no sets every count is zero.
        val totalPointsWon = setOverviewData.sumBy { it.total.pointsWon }
        val totalPoints = setOverviewData.sumBy { it.total.pointsTotal }
        val servicePointsWon = setOverviewData.sumBy { it.serving.pointsWon }
        val servicePoints = setOverviewData.sumBy { it.serving.pointsTotal }
        val returnPointsWon = setOverviewData.sumBy { it.returning.pointsWon }
        val returnPoints = setOverviewData.sumBy { it.returning.pointsTotal }
        val breakPointsForWon = setOverviewData.sumBy { it.breakPointsFor.pointsWon }
        val breakPointsFor = setOverviewData.sumBy { it.breakPointsFor.pointsTotal }
        val breakPointsAgainstWon = setOverviewData.sumBy { it.breakPointsAgainst.pointsWon }
        val breakPointsAgainst = setOverviewData.sumBy { it.breakPointsAgainst.pointsTotal }

        return Overview(
            total = OverviewUnit(totalPointsWon, totalPoints),
            serving = OverviewUnit(servicePointsWon, servicePoints),
            returning = OverviewUnit(returnPointsWon, returnPoints),
            breakPointsFor = OverviewUnit(breakPointsForWon, breakPointsFor),
            breakPointsAgainst = OverviewUnit(breakPointsAgainstWon, breakPointsAgainst)
        )
    }

    fun getSetOverviewData(set: MatchSetTracking): Overview {
        // Service points are the points not returned: servesTotal also counts faulted serves.
        val servicePoints = set.stats.pointsTotal - set.stats.returnsTotal
        val servicePointsWon = set.stats.servesWon
        val returnPoints = set.stats.returnsTotal
        val returnPointsWon = set.stats.returnsWon
        val breakPointsFor = set.stats.breakPointsForTotal
        val breakPointsForWon = set.stats.breakPointsForWon
        val breakPointsAgainst = set.stats.breakPointsAgainstTotal
        val breakPointsAgainstWon = set.stats.breakPointsAgainstWon

        // Total is service plus return. For example, 12 of 20 serving and 5 of 15 returning gives
        // 17 of 35, and the total count always equals stats.pointsTotal.
        return Overview(
            total = OverviewUnit(
                servicePointsWon + returnPointsWon,
                servicePoints + returnPoints
            ),
            serving = OverviewUnit(servicePointsWon, servicePoints),
            returning = OverviewUnit(returnPointsWon, returnPoints),
            breakPointsFor = OverviewUnit(breakPointsForWon, breakPointsFor),
            breakPointsAgainst = OverviewUnit(breakPointsAgainstWon, breakPointsAgainst)
        )
    }

    fun canChangeCourtSideIfForDecidingPoint(): Boolean {
        // Sorts the current game's points in place, newest first
        getCurrentSet()?.currentGame?.points?.sortByDescending { it.data.pointNo }
        // This is true only outside momentum mode, when the rule plays a deciding point at deuce
        // and the latest point left both scores at 40.
        return trackingMode.title != TrackingModes.MOMENTUM.title &&
                scoringRule.deuceDecidingPoint == true &&
                getRecentPoint()?.data?.trackedPlayerScores == 40 &&
                getRecentPoint()?.data?.opponentPlayerScores == 40
    }

    /**
     * Both counts come from the caller. For example, 2 sets won with 2 needed gives true.
     */
    fun isMatchWon(setsWonByPlayer: Int, minSetsToWin: Int): Boolean {
        return setsWonByPlayer >= minSetsToWin
    }
}
