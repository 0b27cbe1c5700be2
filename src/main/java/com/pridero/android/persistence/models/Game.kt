/*
 * Holds one game's tracking state within a set: points and scores for each side, games won in the
 * set, serve state, and links to its game type and set by UUID. It is a data class, but equals and
 * hashCode are written by hand over the constructor fields only. The UUID, deletion flag and
 * timestamps declared in the body therefore never affect equality or hashing.
 */
package com.pridero.android.persistence.models

import com.pridero.android.persistence.database.DataModel

data class Game(

    var gameNo: Int = 0,  //0, 1, 2, 3, 4, ...

    var trackedPlayerPoints: Int = 0,
    var opponentPlayerPoints: Int = 0,

    var trackedPlayerScores: Int = 0,
    var opponentPlayerScores: Int = 0,

    var trackedPlayerGamesWonInSet: Int = -1,
    var opponentPlayerGamesWonInSet: Int = -1,

    var state: State = State.TRACKING,
    var duration: Long = 0L,
    var isTrackedPlayerFirstServer: Boolean = false,
    var isFirstServeOut: Boolean = false, // is it second serve

    var gameTypeUuid: String = "",

    var setUuid: String = "",

    var matchStartedAt: Long = 0,

    var currentPointFirstServeId: String? = null,

    var currentPointSecondServeId: String? = null

) : DataModel {

    override var isDeleted: Boolean = false

    override var createdAt: Long = 0L

    override var updatedAt: Long = 0L

    /**
     * uuid is not a constructor parameter, so every new instance, copy() results included, draws a
     * fresh random UUID, and isDeleted and the timestamps reset to their defaults.
     */
    override var uuid: String = DataModel.generateUUID()

    /**
     * Two games with different UUIDs but equal constructor fields compare equal, so a hash set
     * keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Game) return false

        return gameNo == other.gameNo
            && trackedPlayerPoints == other.trackedPlayerPoints
            && opponentPlayerPoints == other.opponentPlayerPoints
            && trackedPlayerScores == other.trackedPlayerScores
            && opponentPlayerScores == other.opponentPlayerScores
            && trackedPlayerGamesWonInSet == other.trackedPlayerGamesWonInSet
            && opponentPlayerGamesWonInSet == other.opponentPlayerGamesWonInSet
            && state == other.state
            && duration == other.duration
            && isTrackedPlayerFirstServer == other.isTrackedPlayerFirstServer
            && isFirstServeOut == other.isFirstServeOut
            && gameTypeUuid == other.gameTypeUuid
            && setUuid == other.setUuid
            && matchStartedAt == other.matchStartedAt
            && currentPointFirstServeId == other.currentPointFirstServeId
            && currentPointSecondServeId == other.currentPointSecondServeId
    }

    /**
     * Folds the fields with the usual multiply-by-31 step, in the same order as equals, so games
     * that are equal hash alike. For example, gameNo 1 and trackedPlayerPoints 2 give 31 * 1 + 2 =
     * 33 before the next field is folded in. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = gameNo
        result = 31 * result + trackedPlayerPoints
        result = 31 * result + opponentPlayerPoints
        result = 31 * result + trackedPlayerScores
        result = 31 * result + opponentPlayerScores
        result = 31 * result + trackedPlayerGamesWonInSet
        result = 31 * result + opponentPlayerGamesWonInSet
        result = 31 * result + state.hashCode()
        result = 31 * result + duration.hashCode()
        // A Boolean contributes 1 when true and 0 when false.
        result = 31 * result + (if (isTrackedPlayerFirstServer) 1 else 0)
        result = 31 * result + (if (isFirstServeOut) 1 else 0)
        result = 31 * result + gameTypeUuid.hashCode()
        result = 31 * result + setUuid.hashCode()
        result = 31 * result + matchStartedAt.hashCode()
        // A null serve id contributes 0.
        result = 31 * result + (currentPointFirstServeId?.hashCode() ?: 0)
        result = 31 * result + (currentPointSecondServeId?.hashCode() ?: 0)
        return result
    }

}
