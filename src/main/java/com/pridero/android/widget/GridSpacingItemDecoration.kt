/*
 * Gives each item in a grid RecyclerView left and right offsets computed from its column, so gaps
 * between columns add up to spacing. With includeEdge, the outer edges, the first row's top and
 * every item's bottom get spacing too.
 */
package com.pridero.android.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
        var spanCount: Int,
        var spacing: Int,
        var includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount  // item column

        if (includeEdge) {
            // For example, with spanCount 3 and spacing 30, the columns get left offsets 30, 20
            // and 10 and right offsets 10, 20 and 30, so every gap and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) { // top edge
                outRect.top = spacing
            }

            outRect.bottom = spacing // item bottom
        } else {
            // With spanCount 3 and spacing 30, this gives left 0, 10, 20 and right 20, 10, 0, so
            // the inner gaps are 30 and the edges are 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
    }

}
