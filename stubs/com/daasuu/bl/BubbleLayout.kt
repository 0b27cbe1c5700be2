// Stand-in for com.daasuu:BubbleLayout, which no registry serves: a FrameLayout drawn as a rounded bubble with an arrow on its top side, arrowPosition pixels from the left edge.
package com.daasuu.bl

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class BubbleLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private val arrowHeight = 8 * density
    private val cornersRadius = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

    val arrowWidth: Float = 12 * density

    var arrowPosition: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var arrowDirection: ArrowDirection = ArrowDirection.TOP
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Room for the arrow above the content
        setPadding(paddingLeft, paddingTop + arrowHeight.toInt(), paddingRight, paddingBottom)
        setWillNotDraw(false)
    }

    /**
     * This stub always draws the arrow on top and ignores arrowDirection, unlike the library,
     * which draws the arrow on the side chosen.
     */
    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(RectF(0f, arrowHeight, width.toFloat(), height.toFloat()), cornersRadius, cornersRadius, Path.Direction.CW)
        path.moveTo(arrowPosition, arrowHeight)
        path.lineTo(arrowPosition + arrowWidth / 2, 0f)
        path.lineTo(arrowPosition + arrowWidth, arrowHeight)
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
