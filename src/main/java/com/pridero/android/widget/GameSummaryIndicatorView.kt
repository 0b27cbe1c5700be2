/*
 * Draws a divider along the bottom edge of a view whose height is fixed to arrowHeight. When
 * showIndicator is true, the line rises into a centred upward triangle whose inside is filled with
 * a second colour. onDraw builds each shape lazily as a Path and caches it. Setting showIndicator
 * clears both cached paths and invalidates the view, so the next draw rebuilds them for the new
 * state.
 */
package com.pridero.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.pridero.android.R

class GameSummaryIndicatorView : View {
    var showIndicator: Boolean = false
        set(value) {
            field = value
            // The straight-line shape and the arrow shape differ, so both caches must be dropped,
            // or the old shape would be drawn again.
            arrowPath = null
            backgroundPath = null
            invalidate()
        }

    private val lineWidth: Float = resources.getDimensionPixelSize(R.dimen.stroke_small).toFloat()
    private val arrowWidth: Float = resources.getDimensionPixelSize(R.dimen.game_summary_state_indicator_arrow_width).toFloat()
    private val arrowHeight: Float = resources.getDimensionPixelSize(R.dimen.game_summary_state_indicator_arrow_height).toFloat()

    private val arrowStrokeColor: Int = ContextCompat.getColor(context, R.color.gameSummaryDividerColor)
    private val arrowBackgroundColor: Int = ContextCompat.getColor(context, R.color.pointRowBackgroundColor)

    private var backgroundPath: Path? = null
    private var arrowPath: Path? = null

    /**
     * One Paint serves both the stroke pass and the fill pass, so colour and style are set again
     * before every drawPath.
     */
    private val paint: Paint = Paint()

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        paint.strokeWidth = lineWidth
        paint.strokeJoin = Paint.Join.BEVEL
        paint.strokeCap = Paint.Cap.SQUARE
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val width = width.toFloat()

        if (showIndicator) {
            val halfWidth = width / 2
            // This is the left x of the arrow base, which centres the arrow: with width 100 and
            // arrowWidth 20 it is 40, the tip sits at 50 and the base ends at 60.
            val arrowStart = (width - arrowWidth) / 2

            if (backgroundPath == null) {
                backgroundPath = Path()
                // The outline runs along y = arrowHeight, the bottom edge because onMeasure fixes
                // the height to it, and peaks at y = lineWidth so the stroke at the tip stays
                // inside the view.
                backgroundPath?.moveTo(0f, arrowHeight)
                backgroundPath?.lineTo(arrowStart, arrowHeight)
                backgroundPath?.lineTo(halfWidth, lineWidth)
                backgroundPath?.lineTo(arrowStart + arrowWidth, arrowHeight)
                backgroundPath?.lineTo(width, arrowHeight)
                // Closing adds a segment from the right end back to the start along the baseline.
                backgroundPath?.close()
            }

            if (arrowPath == null) {
                arrowPath = Path()
                arrowPath?.moveTo(arrowStart, arrowHeight)
                arrowPath?.lineTo(halfWidth, lineWidth)
                arrowPath?.lineTo(arrowStart + arrowWidth, arrowHeight)
                arrowPath?.close()
            }

            paint.color = arrowStrokeColor
            paint.style = Paint.Style.STROKE
            backgroundPath ?: return
            canvas?.drawPath(backgroundPath!!, paint)

            // Filling after stroking paints over the inner half of the stroked triangle edges,
            // including the baseline segment under the arrow.
            paint.color = arrowBackgroundColor
            paint.style = Paint.Style.FILL
            arrowPath ?: return
            canvas?.drawPath(arrowPath!!, paint)
        } else {
            if (backgroundPath == null) {
                // With no indicator, the cached path is only the straight baseline across the full
                // width.
                backgroundPath = Path()
                backgroundPath?.moveTo(0f, arrowHeight)
                backgroundPath?.lineTo(width, arrowHeight)
            }

            paint.color = arrowStrokeColor
            paint.style = Paint.Style.STROKE
            backgroundPath?.let { canvas?.drawPath(it, paint) }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always exactly arrowHeight, whatever the layout params say; only the width
        // follows the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(arrowHeight.toInt(), MeasureSpec.EXACTLY))
    }
}
