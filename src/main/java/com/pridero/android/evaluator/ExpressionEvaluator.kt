/*
 * Builds an evaluator from an expression string and evaluates it with named integer variables.
 * create turns single quotes into double quotes and replaces each quoted GameTypes key with that
 * entry's ordinal. It then picks a nested evaluator when a predicate can be extracted, and a
 * single evaluator otherwise.
 */
package com.pridero.android.evaluator

import com.pridero.android.persistence.models.GameTypes
import com.udojava.evalex.Expression
import kotlin.Pair

abstract class ExpressionEvaluator {

    companion object {

        fun create(expression: String): ExpressionEvaluator {
            var parsedExpression = expression.replace('\'', '"')
            GameTypes.values().forEach {
                parsedExpression = parsedExpression.replace("\"${it.key}\"", it.ordinal.toString())
            }
            val predicate = PredicateExpression.extract(parsedExpression)
            return if (predicate != null) NestedExpressionEvaluator(predicate)
            else SingleExpressionEvaluator(Expression(parsedExpression))
        }
    }

    abstract fun evaluate(vararg pairs: Pair<String, Int>): Int

    fun decide(vararg pairs: Pair<String, Int>): Boolean = evaluate(*pairs) != 0

    protected fun addFunctionSupportToExpression(expression: Expression) {
        expression.addLazyFunction(expressionFunction)
    }

}
