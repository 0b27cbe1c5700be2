package com.pridero.android.extension

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ScrollView

import androidx.recyclerview.widget.RecyclerView

/**
 * Show view
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hide view
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Set view invisible
 */
fun View.disappear() {
    visibility = View.INVISIBLE
}

/**
 * Runs the block on each of the views, e.g. to show or hide them together
 */
fun group(vararg views: View, block: View.() -> Unit) {
    views.forEach(block)
}

fun ScrollView.smoothScrollToBottom() {
    smoothScrollTo(0, getChildAt(0)?.height ?: 0)
}

fun HorizontalScrollView.scrollToBottom() {
    fullScroll(View.FOCUS_DOWN)
}

fun HorizontalScrollView.smoothScrollToEnd() {
    smoothScrollTo(getChildAt(0)?.width ?: 0, 0)
}

fun HorizontalScrollView.scrollToStart() {
    fullScroll(View.FOCUS_LEFT)
}

fun HorizontalScrollView.scrollToEnd() {
    fullScroll(View.FOCUS_RIGHT)
}

/**
 * True when content is longer than the visible area on either axis, e.g. a vertical range of 1500
 * in a 1200-pixel-tall list.
 */
fun RecyclerView.isScrollable(): Boolean {
    return computeHorizontalScrollRange() > width || computeVerticalScrollRange() > height
}

/**
 * Measures, lays out and draws the view off-screen into a new ARGB_8888 bitmap. Calling this
 * replaces the view's current layout bounds with ones anchored at (0, 0).
 */
fun View.toBitmap(): Bitmap {
    // Specify the size of bitmap
    val screen = Resources.getSystem()
    // Width is forced to exactly the full screen width, so the bitmap is always as wide as the
    // display, whatever the view's own size; the height is left free to fit the content.
    measure(View.MeasureSpec.makeMeasureSpec(screen.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    // Create the bitmap
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    // Create a canvas to draw onto the bitmap
    val canvas = Canvas(bitmap)
    // Layout
    layout(0, 0, measuredWidth, measuredHeight)
    // Draw the view inside the canvas
    draw(canvas)
    return bitmap
}
