/*
 * A completion callback that discards its success flag without taking any action.
 */
package com.pridero.android.evaluator

private object PointEvaluatorAddPoint1 : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Do nothing
    }
}
