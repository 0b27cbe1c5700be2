/*
 * Wraps a fixed Int as an EvalEx lazy number and returns it either as a BigDecimal or as its
 * decimal text.
 */
package com.pridero.android.evaluator

import com.udojava.evalex.Expression
import java.math.BigDecimal

internal class BigDecimalLazyNumber(private val value: Int) : Expression.LazyNumber {

    override fun eval(): BigDecimal = BigDecimal.valueOf(value.toLong())

    override fun getString(): String = value.toString()

}
