/*
 * Process-wide mutable slots holding match trackings and an InitialScoreFragment callback; each
 * value stays until overwritten or the process ends.
 */
package com.pridero.android.util

import com.pridero.android.addmatchtracking.InitialScoreFragment
import com.pridero.android.persistence.bo.MatchTracking

object CacheManager {
    var matchForJumpScore: MatchTracking? = null
    var callbackForJumpScore: InitialScoreFragment.Callback? = null
    var matchForRallyStats: MatchTracking? = null
}
