/*
 * Hosts the initial-score fragment for the match cached in CacheManager.matchForJumpScore. Each
 * stored set becomes a SetScore with tie-break values taken from the scoring rule. The scores the
 * user picks go to CacheManager.callbackForJumpScore, and then the screen closes. Both cache
 * fields are shared state that must be set before this activity starts. Without a match, it shows
 * an error toast and exits during onCreate.
 */
package com.pridero.android.trackmatch

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import com.pridero.android.R
import com.pridero.android.addmatchtracking.InitialScoreFragment
import com.pridero.android.application.Launcher
import com.pridero.android.core.InjectableFragmentActivity
import com.pridero.android.extension.setDisplayHomeAsUpEnabled
import com.pridero.android.extension.setDisplayShowTitleEnabled
import com.pridero.android.extension.setSupportToolbar
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.models.State
import com.pridero.android.util.CacheManager

/**
 * Features:
 *  - shows the initial score fragment and gives back the result
 */
class JumpScoreActivity: InjectableFragmentActivity(), InitialScoreFragment.Callback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        setupViews()
    }

    override fun onBackPressed() {
        // Back pops a fragment first. Only with an empty back stack does it finish with the slide
        // animation. The error path and onInitialScoreSelected also close the screen through this
        // method.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
            overridePendingTransition(Launcher.Animations.SLIDE_IN_RIGHT.first, Launcher.Animations.SLIDE_IN_RIGHT.second)
        }
    }

    //region views
    private fun setupViews() {
        setSupportToolbar()
        setDisplayShowTitleEnabled(true)
        setDisplayHomeAsUpEnabled(true)

        addInitialScoreFragment()
    }
    //endregion

    //region add fragment
    private fun addInitialScoreFragment() {
        val match = CacheManager.matchForJumpScore
        if (match == null) {
            Toast.makeText(this, R.string.jump_score_error, Toast.LENGTH_LONG).show()
            // This runs inside onCreate, so the activity finishes before any fragment is added.
            // The return stops any further use of the null match.
            onBackPressed()
            return
        }
        val scoringRule = match.scoringRule
        val trackedPlayer = match.trackedPlayer
        val opponentPlayer = match.opponentPlayer

        val currentScores = ArrayList<SetScore>()
        // Sets are stored newest first, so the fifth set sits at index size - 5. Only there can a
        // separate last-set rule apply, and only when the last-set type is present.
        for (i in match.sets.indices) {
            val matchSet = match.sets[i]
            // determine values for possible tie break
            val tieBreakPoint: Int
            val tieBreakMinGames: Int
            // With five sets, index 0 takes the last-set rule; with six, index 1. With three sets,
            // size - 5 is -2, so no index matches and every set uses the normal rule.
            if (i == match.sets.size - 5 && !TextUtils.isEmpty(scoringRule.lastSetTypeUuid)) {
                tieBreakPoint = scoringRule.lastSetTieBreakerAt
                tieBreakMinGames = scoringRule.lastSetMinGamesToWinSet
            } else {
                tieBreakPoint = scoringRule.normalSetTieBreakerAt
                tieBreakMinGames = scoringRule.normalSetMinGamesToWinSet
            }
            // Each side's games won is passed twice, both taken from the stored set data. The
            // boolean after the state is true only for a set still in TRACKING.
            currentScores.add(SetScore(0, matchSet.data.trackedPlayerGamesWon, matchSet.data.opponentPlayerGamesWon, matchSet.data.trackedPlayerGamesWon, matchSet.data.opponentPlayerGamesWon,
                    matchSet.data.state, matchSet.data.state == State.TRACKING, false, matchSet.setType, tieBreakPoint, tieBreakMinGames))
        }
        // After reversal the list runs oldest first. For example, sets stored as [3rd, 2nd, 1st]
        // become [1st, 2nd, 3rd].
        currentScores.reverse() // reverse to keep it in the right order

        // The same list object is passed in both score positions.
        replaceFragment(
                InitialScoreFragment.newInstance(scoringRule, trackedPlayer, opponentPlayer, currentScores, currentScores, false),
                false
        )
    }
    //endregion

    //region InitialScoreFragment.Callback
    override fun onInitialScoreSelected(setScores: List<SetScore>) {
        // With no cached callback, the safe call drops the chosen scores, yet the screen still
        // closes.
        CacheManager.callbackForJumpScore?.onInitialScoreSelected(setScores)
        onBackPressed()
    }
    //endregion
}
