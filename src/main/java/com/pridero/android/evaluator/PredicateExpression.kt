/*
 * Rewrites a ternary-style string "predicate ? trueValue : falseValue" into IF(predicate,
 * trueValue, falseValue) by splitting at the first "?" and the first ":". It returns null when
 * either separator is missing. The predicate is trimmed of spaces and parentheses if that leaves
 * it balanced; otherwise only fully enclosing balanced pairs are peeled off.
 */
package com.pridero.android.evaluator

internal data class PredicateExpression(
    val expression: String, val predicate: String, val trueValue: String, val falseValue: String
) {
    val toPredicateExpression: String get() = "IF($predicate, $trueValue, $falseValue)"

    companion object {
        fun extract(expression: String): PredicateExpression? {
            val indexOfOpeningIf = expression.indexOf("?")
            val indexOfElse = expression.indexOf(":")
            val validConditions = indexOfOpeningIf >= 0 && indexOfElse >= 0
            return if (validConditions) {
                val trimmed = expression.substring(0, indexOfOpeningIf).trim(' ', '(', ')')
                // For "(a > (b)) " the trim gives "a > (b", which is unbalanced, so the fallback
                // yields "a > (b)".
                val prediction = if (isBalanced(trimmed)) trimmed
                    else stripEnclosingParentheses(expression.substring(0, indexOfOpeningIf))
                var trueValue = expression.substring(indexOfOpeningIf + 1, indexOfElse).trim()
                var falseValue = expression.substring(indexOfElse + 1).trim()
                PredicateExpression(expression, prediction, trueValue, falseValue)
            } else {
                null
            }
        }

        /**
         * Balanced means depth never drops below zero and ends at zero.
         */
        private fun isBalanced(text: String): Boolean {
            var depth = 0
            for (c in text) {
                if (c == '(') depth++ else if (c == ')') depth--
                if (depth < 0) return false
            }
            return depth == 0
        }

        private fun stripEnclosingParentheses(text: String): String {
            var result = text.trim()
            // The inner-balance check keeps "(a)+(b)" intact, because its inner text "a)+(b" goes
            // negative.
            while (result.length >= 2 && result.first() == '(' && result.last() == ')' &&
                isBalanced(result.substring(1, result.length - 1))) {
                result = result.substring(1, result.length - 1).trim()
            }
            return result
        }
    }
}
