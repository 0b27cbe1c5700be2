/*
 * Evaluates the seeded scoring expressions directly with ExpressionEvaluator: evaluate gives the
 * numeric results of the next-score and serve-switch rules, and decide gives the conditions for a
 * won game and a won tie-break.
 */
package com.pridero.android.evaluator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The scoring expressions that AppDatabase seeds for the standard and tie-break game types. */
class ExpressionEvaluatorTest {

    /**
     * Checked in order: for example x 30 gives 40, x 40 against y 30 gives -1, and any other plain
     * score adds 15.
     */
    private val standardNextScore = ExpressionEvaluator.create(
            "(x == 40 && y == 40) ? -2 : (x == -2) ? -1 : (y == -2) ? -3 : (x == 40) ? -1 : (x == 30) ? 40 : (x + 15)")
    private val standardGameWon = ExpressionEvaluator.create("(x == -1)")

    private fun next(x: Int, y: Int) = standardNextScore.evaluate("x" to x, "y" to y)

    @Test
    fun standardGameGoesFifteenThirtyFortyGame() {
        // The sequence stops after the first -1, so it lists every score the tracked player passes
        // through.
        val scores = generateSequence(0) { if (it == -1) null else next(it, 0) }.toList()
        assertEquals(listOf(0, 15, 30, 40, -1), scores)
        assertTrue(standardGameWon.decide("x" to -1, "y" to 30))
        assertFalse(standardGameWon.decide("x" to 40, "y" to 30))
    }

    @Test
    fun deuceGivesAdvantageAndAWonPointAgainstAdvantageGoesBackToDeuce() {
        // PointScores: GAME -1, ADVANTAGE -2, REVERSE_ADVANTAGE -3
        assertEquals(-2, next(40, 40))
        assertEquals(-1, next(-2, 40))
        assertEquals(-3, next(40, -2))
    }

    @Test
    fun tieBreakNeedsTwoPointsLeadAndSwitchesServeEveryTwoPoints() {
        val won = ExpressionEvaluator.create("(x - y) >= 2")
        assertFalse(won.decide("x" to 7, "y" to 6))
        assertTrue(won.decide("x" to 8, "y" to 6))
        val serveSwitched = ExpressionEvaluator.create("(x == 0) ? 0 : function(function(x, 'floorToOdd') / 2, 'isEven')")
        // An x of 0 short-circuits to 0 before either function call runs.
        assertEquals(listOf(0, 1, 1, 0, 0, 1, 1), (0..6).map { serveSwitched.evaluate("x" to it) })
    }
}
