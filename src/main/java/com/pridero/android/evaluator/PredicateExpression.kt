package com.pridero.android.evaluator

internal data class PredicateExpression(
    val expression: String, val predicate: String, val trueValue: String, val falseValue: String
) {
    /**
     * Rewrites the ternary as an IF call for the evaluator.
     */
    val toPredicateExpression: String get() = "IF($predicate, $trueValue, $falseValue)"

    companion object {
        fun extract(expression: String): PredicateExpression? {
            // Uses the first "?" and the first ":", so nested ternaries split at the outer markers
            // of the leftmost one; "a ? b : c" gives predicate "a", true "b", false "c".
            val indexOfOpeningIf = expression.indexOf("?")
            val indexOfElse = expression.indexOf(":")
            val validConditions = indexOfOpeningIf >= 0 && indexOfElse >= 0
            return if (validConditions) {
                // Strips spaces and parentheses only at the ends, so "(x > 1) ?" yields "x > 1".
                val prediction = expression.substring(0, indexOfOpeningIf).trim(' ', '(', ')')
                var trueValue = expression.substring(indexOfOpeningIf + 1, indexOfElse).trim()
                var falseValue = expression.substring(indexOfElse + 1).trim()
                PredicateExpression(expression, prediction, trueValue, falseValue)
            } else {
                null
            }
        }
    }
}
