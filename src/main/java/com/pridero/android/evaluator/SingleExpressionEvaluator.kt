/*
 * Evaluates an EvalEx Expression with integer variables. Each pair is bound by name as a
 * BigDecimal, and the result is converted to Int.
 */
package com.pridero.android.evaluator

import com.udojava.evalex.Expression
import java.math.BigDecimal

internal class SingleExpressionEvaluator(val expression: Expression): ExpressionEvaluator() {
    init {
        addFunctionSupportToExpression(expression)
    }

    override fun evaluate(vararg pairs: Pair<String, Int>): Int {
        pairs.forEach { (argument, value) ->
            val bigDecimalValue = BigDecimal.valueOf(value.toLong())
            expression.with(argument, bigDecimalValue)
        }
        // toInt drops any fractional part, so 2.7 becomes 2.
        return expression.eval().toInt()
    }
}
