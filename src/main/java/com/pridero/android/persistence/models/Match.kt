/*
 * Holds one match's stored state: set counts, game and per-set scores kept as strings, player and
 * rule uuids, and timing.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class Match(
    var details: String = "",
    var duration: Long = 0,
    var trackedPlayerSetsWon: Int = 0,
    var opponentPlayerSetsWon: Int = 0,
    var state: State = State.TRACKING,
    var isTrackedPlayerFirstServer: Boolean? = null,
    var trackedPlayerCurrentGameScores: String = "0",
    var opponentPlayerCurrentGameScores: String = "0",
    var trackedPlayerGamesWonInSets: String = "",
    var opponentPlayerGamesWonInSets: String = "",
    var trackedPlayerUuid: String = "",
    var opponentPlayerUuid: String = "",
    var trackingModeUuid: String = "",
    var scoringRuleUuid: String = "",
    var startedAt: Long = 0
) : DataModel {

    /**
     * Declared in the body, so these four fields are left out of equals, hashCode, toString and
     * copy.
     */
    override var isDeleted: Boolean = false
    override var createdAt: Long = 0
    override var updatedAt: Long = 0
    /**
     * copy() runs this initializer again, so a copied match gets a new uuid unless one is
     * assigned.
     */
    override var uuid: String = DataModel.generateUUID()
}
