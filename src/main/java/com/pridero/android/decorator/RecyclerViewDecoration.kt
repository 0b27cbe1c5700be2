/*
 * Holds what the concrete item decorations share: the target list, its layout manager and a column
 * count. It also holds two edge-line flags, both off by default, that subclasses read.
 */
package com.pridero.android.decorator

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list decorations: the list, its layout manager and the number of columns it lays
 * out, and whether lines go before the first and after the last row.
 */
abstract class RecyclerViewDecoration(
        protected val recyclerView: RecyclerView?,
        protected val layoutManager: RecyclerView.LayoutManager?,
        protected val numberOfColumns: Int
) : RecyclerView.ItemDecoration() {

    var shouldDrawBeforeFirst: Boolean = false
    var shouldDrawAfterLast: Boolean = false
}
