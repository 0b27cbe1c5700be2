/*
 * One filter choice: a title plus a selected flag changed in place.
 */
package com.pridero.android.support

data class FilterOption(val title: String, var isSelected: Boolean)
