package com.pridero.android.evaluator

// Track the score from players point of view.
internal data class PointSummary(
    val trackedPlayerPoints: Int,
    val trackedPlayerScores: Int,
    val opponentPlayerPoints: Int,
    val opponentPlayerScores: Int
)
