package com.pridero.android.extension

/**
 * Price with two decimals, e.g. 4.99
 */
fun Float.formatAsPrice(): String = String.format("%.2f", this)
