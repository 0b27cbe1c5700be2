/*
 * Defines a binary operator on lazily evaluated operands, with its precedence and associativity.
 */
package com.udojava.evalex;

public interface LazyOperator {
  
  int getPrecedence();
  
  boolean isLeftAssoc();

  Expression.LazyNumber eval(Expression.LazyNumber v1, Expression.LazyNumber v2);

  boolean isBooleanOperator();

  String getOper();
}
