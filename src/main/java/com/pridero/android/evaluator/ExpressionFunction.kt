/*
 * Defines the two-argument lazy function named "function", which expressions receive through
 * addFunctionSupportToExpression, along with the constant results it returns.
 */
package com.pridero.android.evaluator

import com.udojava.evalex.AbstractLazyFunction
import com.udojava.evalex.Expression
import com.udojava.evalex.LazyFunction
import java.math.BigDecimal

// function(value, name): "isEven" yields 1 or 0, "floorToOdd" rounds an even value down to the next odd one
internal val expressionFunction: LazyFunction = object : AbstractLazyFunction("function", 2) {
    override fun lazyEval(parameters: MutableList<Expression.LazyNumber>?): Expression.LazyNumber {
        // The first argument is truncated to an Int, so 4.7 is treated as 4, and a null parameter
        // list gives 0.
        val value = parameters?.get(0)?.eval()?.toInt() ?: 0
        // floorToOdd turns 4 into 3 and 0 into -1, and an unknown name gives 0.
        return when (parameters?.get(1)?.string) {
            "isEven" -> if (value % 2 == 0) ONE else ZERO
            "floorToOdd" -> if (value % 2 == 0) BigDecimalLazyNumber(value - 1) else BigDecimalLazyNumber(value)
            else -> ZERO
        }
    }
}

private val ZERO = object : Expression.LazyNumber {
    override fun eval(): BigDecimal = BigDecimal.ZERO
    override fun getString(): String = "0"
}

private val ONE = object : Expression.LazyNumber {
    override fun eval(): BigDecimal = BigDecimal.ONE
    override fun getString(): String? = null
}
