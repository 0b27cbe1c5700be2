/*
 * Evaluates an expression that branches on predicates. Each predicate is run, and its true or
 * false branch is chosen. The next predicate is then extracted from that branch, and this repeats
 * until a plain expression remains, which is evaluated and truncated to an Int.
 */
package com.pridero.android.evaluator

import com.udojava.evalex.Expression
import java.math.BigDecimal
import kotlin.Pair

internal class NestedExpressionEvaluator(val predicate: PredicateExpression) : ExpressionEvaluator() {

    private fun evaluateInternal(expression: Expression, vararg args: Pair<String, Int>): BigDecimal {
        addFunctionSupportToExpression(expression)
        args.forEach { expression.with(it.first, BigDecimal.valueOf(it.second.toLong())) }
        return expression.eval()
    }

    override fun evaluate(vararg pairs: Pair<String, Int>): Int {
        var currentPredicate: PredicateExpression? = predicate
        var currentExpression = currentPredicate?.predicate ?: predicate.toPredicateExpression

        while (currentPredicate != null) {
            val intermediate = evaluateInternal(Expression(currentPredicate.predicate), *pairs)
            // Only a result equal to BigDecimal.ONE picks trueValue, and 0, 2 or any other result
            // picks falseValue.
            currentExpression = if (intermediate == BigDecimal.ONE) currentPredicate.trueValue else currentPredicate.falseValue
            currentPredicate = PredicateExpression.extract(currentExpression)
        }

        return evaluateInternal(Expression(currentExpression), *pairs).toInt()
    }

}
