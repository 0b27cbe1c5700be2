/*
 * Lays a note image exactly over an anchor view's padded content area, inside a full-window popup
 * that does not take focus, and hangs a speech bubble with the given text below it. The bubble's
 * arrow points up at that image. The bubble opens toward the side of the display away from the
 * anchor, lined up by an invisible spacer image of the same size. Tapping the popup content
 * dismisses it. show needs the anchor already laid out, because the anchor's size and window
 * position set every margin.
 */
package com.pridero.android.support

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.daasuu.bl.ArrowDirection
import com.daasuu.bl.BubbleLayout
import com.pridero.android.R

import kotlin.math.min

/**
 * The content is inflated against the anchor's parent but not attached to it. MATCH_PARENT on both
 * axes makes the popup span its window, so the content's click listener covers that whole area.
 */
class PointNotePopup(private val anchor: View, text: String, private val content: View = LayoutInflater.from(anchor.context).inflate(R.layout.popup_point_note, anchor.parent as ViewGroup, false)) : PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false) {
    init {
        val noteTextView = content.findViewById(R.id.note) as TextView
        noteTextView.text = text

        // dismiss on click
        content.setOnClickListener {
            dismiss()
        }
    }

    fun show(windowManager: WindowManager, statusBarHeight: Int) {
        val margin = anchor.resources.getDimensionPixelSize(R.dimen.activity_margin_condensed)

        // get anchor location
        val anchorLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)

        // size and move to point score text view
        val noteView = content.findViewById(R.id.note_view) as ImageView
        val noteViewLayoutParams = noteView.layoutParams as ConstraintLayout.LayoutParams
        // Width and height leave out the anchor's padding, and the margins add back the start and
        // top padding, so the image covers only the content area. topMargin also subtracts the
        // caller-supplied statusBarHeight from the window y.
        noteViewLayoutParams.width = anchor.width - anchor.paddingStart - anchor.paddingEnd
        noteViewLayoutParams.height = anchor.height - anchor.paddingTop -anchor.paddingBottom
        noteViewLayoutParams.marginStart = anchorLocation[0] + anchor.paddingStart
        noteViewLayoutParams.topMargin = anchorLocation[1] - statusBarHeight + anchor.paddingTop
        noteView.layoutParams = noteViewLayoutParams

        // get dummy view layout params
        val dummyView = content.findViewById(R.id.dummy_view) as ImageView
        val dummyViewLayoutParams = dummyView.layoutParams as ConstraintLayout.LayoutParams
        // The spacer copies the note image's size so the bubble can be constrained to its edges,
        // one image-width away from the note on the side it opens toward.
        dummyViewLayoutParams.width = noteViewLayoutParams.width
        dummyViewLayoutParams.height = noteViewLayoutParams.height

        // measure popup
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val noteContainer = content.findViewById(R.id.note_container) as BubbleLayout
        noteContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // determine direction
        val noteContainerLayoutParams = noteContainer.layoutParams as ConstraintLayout.LayoutParams
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val midpoint = displayMetrics.widthPixels / 2

        // This compares the anchor's left edge, not its centre. On a 1080-pixel-wide display the
        // midpoint is 540, so an anchor starting at x 600 gets a bubble drawn to the left.
        if (anchorLocation[0] > midpoint) {
            // point is positioned on right side of screen. draw to left
            dummyViewLayoutParams.startToEnd = noteView.id
            noteContainerLayoutParams.endToEnd = dummyView.id
            noteContainerLayoutParams.startToStart = ConstraintSet.PARENT_ID
            noteContainerLayoutParams.marginStart = margin
            noteContainerLayoutParams.horizontalBias = 1f

            // set arrow position
            val desiredMarginStart = noteViewLayoutParams.marginStart + noteViewLayoutParams.width * 2 - noteContainerLayoutParams.marginStart
            val maxAllowedMarginEnd = noteContainer.measuredWidth - noteContainer.paddingEnd / 6
            val truncatedMarginStart = min(desiredMarginStart, maxAllowedMarginEnd)
            noteContainer.arrowPosition = truncatedMarginStart - noteViewLayoutParams.width * 2f + (noteViewLayoutParams.width - noteContainer.arrowWidth) / 2f
        } else {
            // point is positioned on left side of screen. draw to right
            dummyViewLayoutParams.endToStart = noteView.id
            noteContainerLayoutParams.startToStart = dummyView.id
            noteContainerLayoutParams.endToEnd = ConstraintSet.PARENT_ID
            noteContainerLayoutParams.marginEnd = margin
            noteContainerLayoutParams.horizontalBias = 0f

            // set arrow position
            noteContainer.arrowPosition = noteViewLayoutParams.width.toFloat() + (noteViewLayoutParams.width - noteContainer.arrowWidth) / 2f
        }

        // Reassigning the params makes each view request a layout with its new constraints and
        // sizes.
        dummyView.layoutParams = dummyViewLayoutParams
        noteContainer.layoutParams = noteContainerLayoutParams

        noteContainer.arrowDirection = ArrowDirection.TOP

        // Gravity CENTER with zero offsets is used because the popup fills the window, so the
        // margins set above position the note and bubble.
        showAtLocation(anchor.parent as ViewGroup, Gravity.CENTER, 0, 0)
    }
}
