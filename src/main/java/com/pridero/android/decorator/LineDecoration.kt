/*
 * Draws solid divider lines over a RecyclerView grid with a fixed number of columns. onDrawOver
 * walks the attached children in order while tracking row and column, and calls the private
 * helpers to draw a line above the first child, below a cell or to a cell's right. All lines share
 * one ShapeDrawable, whose bounds are reset before each draw.
 */
package com.pridero.android.decorator

import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class LineDecoration(
        recyclerView: RecyclerView? = null,
        layoutManager: RecyclerView.LayoutManager? = recyclerView?.layoutManager,
        numberOfColumns: Int = 1,
        width: Int,
        height: Int,
        color: Int,
        private val marginHorizontal: Int = 0,
        private val marginVertical: Int = 0
) : RecyclerViewDecoration(recyclerView, layoutManager, numberOfColumns) {

    /**
     * Its intrinsic height sets the thickness of horizontal lines, and its intrinsic width sets
     * the thickness of vertical ones.
     */
    private val divider = ShapeDrawable()

    init {
        divider.shape = RectShape()
        divider.paint.color = color
        divider.intrinsicWidth = width
        divider.intrinsicHeight = height

        shouldDrawBeforeFirst = true
        shouldDrawAfterLast = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val childCount = parent.childCount
        // The division is rounded up so that a partial last row still counts: 5 children in 2
        // columns give 3 rows.
        val numberOfRows = ceil(childCount.toDouble() / numberOfColumns).toInt()

        if (childCount > 0 && shouldDrawBeforeFirst) {
            val child = parent.getChildAt(0)
            // Only the first child gets a top line, so with several columns the line spans only
            // the first cell.
            onDrawDecorationTop(c, parent, child, 1)
        }

        var column = 1
        var row = 1
        for (index in 1..childCount) {
            // The last row gets bottom lines only when shouldDrawAfterLast is set.
            if (row < numberOfRows || shouldDrawAfterLast && row == numberOfRows) {
                val child = parent.getChildAt(index - 1)
                onDrawDecorationBottom(c, parent, child, column)
            }

            // Every cell outside the last column gets a right line, even in a short last row, such
            // as child 5 of 5 in 2 columns.
            if (column < numberOfColumns) {
                val child = parent.getChildAt(index - 1)
                onDrawDecorationRight(c, parent, child, numberOfRows, row)
            }

            // The 1-based index closes a row every numberOfColumns children, so with 2 columns the
            // row advances after indices 2 and 4.
            if (index % numberOfColumns == 0) {
                row++
                column = 1
            } else {
                column++
            }
        }
    }

    private fun onDrawDecorationTop(canvas: Canvas, parent: RecyclerView, child: View, column: Int) {
        val top = child.top
        val bottom = top + divider.intrinsicHeight

        val boundaryLeft = marginHorizontal.takeIf { column == 1 } ?: 0
        val boundaryRight = marginHorizontal.takeIf { column == numberOfColumns } ?: 0

        // Right is capped by the parent's right edge, and both ends are floored at 0, so a line
        // never runs past the parent or goes negative.
        val left = max(child.left + boundaryLeft, 0)
        val right = max(min(child.right - boundaryRight, parent.right), 0)

        divider.setBounds(left, top, right, bottom)
        divider.draw(canvas)
    }

    private fun onDrawDecorationBottom(canvas: Canvas, parent: RecyclerView, child: View, column: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        // The line is placed below the child's bottom margin.
        val top = child.bottom + params.bottomMargin
        val bottom = top + divider.intrinsicHeight

        val boundaryLeft = marginHorizontal.takeIf { column == 1 } ?: 0
        val boundaryRight = marginHorizontal.takeIf { column == numberOfColumns } ?: 0

        val left = max(child.left + boundaryLeft, 0)
        val right = max(min(child.right - boundaryRight, parent.right), 0)

        divider.setBounds(left, top, right, bottom)
        divider.draw(canvas)
    }

    private fun onDrawDecorationRight(canvas: Canvas, parent: RecyclerView, child: View, numberOfRows: Int, row: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams

        // Vertical lines are shortened by marginVertical only at the top of the first row and at
        // the bottom of the last row.
        val boundaryTop = marginVertical.takeIf { row == 1 } ?: 0
        val boundaryBottom = marginVertical.takeIf { row == numberOfRows } ?: 0

        val top = max(child.top + boundaryTop, 0)
        val bottom = max(min(child.bottom - boundaryBottom, parent.bottom), 0)

        val left = child.right + params.rightMargin
        val right = left + divider.intrinsicWidth

        divider.setBounds(left, top, right, bottom)
        divider.draw(canvas)
    }

}
