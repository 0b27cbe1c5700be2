/*
 * Converts sizes between units and measures text for layout. Text width uses the context's display
 * metrics to turn sp into pixels. dpToPx reads the system metrics instead, so it needs no context.
 */
package com.pridero.android.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Width of the screen in pixels
 */
fun Context.screenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * Java-facing name; gives the same result as the extension.
 */
@JvmName("screenWidthOf")
fun screenWidth(context: Context): Int = context.screenWidth()

/**
 * Width in pixels of the text drawn at the given size (sp), typeface and colour
 */
fun Context.calculateWidth(text: String, size: Float, typeface: Typeface, color: Int): Int {
    // Uses a fresh Paint on each call. The colour is set but does not change the measured width.
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics)
    paint.typeface = typeface
    paint.color = color
    // Rounds up to whole pixels, e.g. a width of 40.2 becomes 41.
    return ceil(paint.measureText(text)).toInt()
}

@JvmName("calculateWidthOf")
fun calculateWidth(context: Context, text: String, size: Float, typeface: Typeface, color: Int): Int =
        context.calculateWidth(text, size, typeface, color)

/**
 * Converts density-independent pixels to pixels of this screen
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
