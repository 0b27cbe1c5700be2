/*
 * Forwards every scroll change of a HorizontalScrollView to at most one listener.
 * setOnScrollListener stores the listener, and onScrollChanged lets the base class handle the
 * change first, then passes this view with the new and old offsets on.
 */
package com.pridero.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * HorizontalScrollView that tells a listener of each scroll change
 */
class HorizontalScrollViewCompat(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {

    interface ScrollListener {
        fun onScrollChange(view: HorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    private var scrollListener: ScrollListener? = null

    /**
     * Replaces any earlier listener, so only one is told at a time; passing null stops the
     * forwarding.
     */
    fun setOnScrollListener(scrollListener: ScrollListener?) {
        this.scrollListener = scrollListener
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        scrollListener?.onScrollChange(this, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
