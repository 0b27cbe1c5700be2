package com.pridero.android.trackmatch

import androidx.recyclerview.widget.GridLayoutManager

internal class TrackingPointsSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    // The first two cells get fixed widths, all others share the same width
    override fun getSpanSize(position: Int): Int {
        // Spans 14 + 45 + 41 sum to 100, so the grid's span count must be 100 for one row.
        return when (position) {
            0 -> 14
            1 -> 45
            else -> 41
        }
    }
}
