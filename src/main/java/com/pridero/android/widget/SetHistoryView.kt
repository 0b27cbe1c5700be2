/*
 * Shows set scores as a horizontal row of TextViews, one per space-separated token passed to
 * setText. XML attributes read once in the constructor choose the item layout (small or medium
 * font), inverse or normal colours, and whether the last set is highlighted. calculateWidth
 * estimates the row's width from a measured sample string, the set count and the margins between
 * items.
 */
package com.pridero.android.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pridero.android.R
import com.pridero.android.extension.calculateWidth
import com.pridero.android.persistence.bo.MatchTracking

class SetHistoryView : LinearLayout {

    companion object {
        /**
         * Any fontSizeStyle value other than FONT_SIZE_STYLE_SMALL falls back to the medium
         * layout.
         */
        private const val FONT_SIZE_STYLE_SMALL = 0
        private const val FONT_SIZE_STYLE_MEDIUM = 1
    }

    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * This margin goes before every score view except the first.
     */
    private val setHistoryMarginStart: Int by lazy { resources.getDimensionPixelSize(R.dimen.match_set_scores_margin_horizontal) }

    /**
     * It is read from XML but can be changed later; the change only affects the next setText call.
     */
    var highlightCurrentSet: Boolean = false
    private val useInverseColors: Boolean
    private val fontSizeStyle: Int

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SetHistoryView, 0, 0)

        try {
            highlightCurrentSet = a.getBoolean(R.styleable.SetHistoryView_highlightCurrentSet, false)
            // When the attribute is absent, inverse colours are on by default and the font style
            // is medium.
            useInverseColors = a.getBoolean(R.styleable.SetHistoryView_useInverseColors, true)
            fontSizeStyle = a.getInteger(R.styleable.SetHistoryView_fontSizeStyle, FONT_SIZE_STYLE_MEDIUM)
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            a.recycle()
        }

        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private fun getSetHistoryViewID(): Int {
        return if (fontSizeStyle == FONT_SIZE_STYLE_SMALL) {
            R.layout.layout_widget_item_set_history_small
        } else {
            R.layout.layout_widget_item_set_history_medium
        }
    }

    private fun decorateAndAddScoreView(scoreView: TextView, text: String, highlight: Boolean = highlightCurrentSet) {
        scoreView.text = text.trim()

        // A highlight picks the primary text colour over the hint colour, each taken from the
        // inverse set when useInverseColors is on.
        val textColorId = when {
            useInverseColors && highlight -> R.color.primaryTextColorInverse
            useInverseColors -> R.color.hintTextColorInverse
            highlight -> R.color.primaryTextColor
            else -> R.color.hintTextColor
        }

        scoreView.setTextColor(ContextCompat.getColor(context, textColorId))
        addView(scoreView)
    }

    fun setText(text: String) {
        // Clearing first makes repeated calls replace the row instead of appending to it.
        removeAllViews()

        val sets = text.split(" ")

        if (sets.isEmpty()) {
            val scoreView = layoutInflater.inflate(getSetHistoryViewID(), this, false) as TextView
            decorateAndAddScoreView(scoreView, "", false)
        } else {
            // Each token keeps only the part after its first colon, so "6:4 3:6 7" shows 4, 6 and
            // 7; consecutive spaces give empty tokens, which still add empty views.
            sets.forEachIndexed { index, word ->
                val cleanedUpSetScore = if (word.contains(":")) {
                    // Sub-string after the colon
                    word.split(":")[1]
                } else {
                    word
                }

                val scoreView = layoutInflater.inflate(getSetHistoryViewID(), this, false)

                if (index > 0) {
                    // The cast works because inflating with this as root, though not attached,
                    // gives the view LinearLayout params.
                    val params = scoreView.layoutParams as LayoutParams
                    params.marginStart = setHistoryMarginStart
                    scoreView.layoutParams = params
                }

                // Only the last token, the current set, can be highlighted, and only when
                // highlightCurrentSet is on.
                decorateAndAddScoreView(scoreView as TextView, cleanedUpSetScore, highlightCurrentSet && index == sets.lastIndex)
            }
        }
    }



    fun calculateWidth(context: Context, match: MatchTracking): Int {
        // Room is kept for at least three sets, so a one-set rule is measured as three.
        return calculateWidth(context, Math.max(match.scoringRule.totalSets, 3))
    }

    fun calculateWidth(context: Context, setCount: Int): Int {
        // The width is measured for this sample at a fixed size and typeface, not with the styling
        // of the inflated item layouts.
        val maxGameCount = "12"
        val typeface = Typeface.DEFAULT
        val textSize = 16f
        val textColor = Color.BLACK

        val setTextWidth = (context.calculateWidth(maxGameCount, textSize, typeface, textColor))

        // Five sets get room for one extra set width
        val suffixWidth = if (setCount == 5) setTextWidth else 0

        // With a sample width of 20 and a margin of 8, three sets give 60 + 16 = 76, and five sets
        // give 100 + 32 + 20 = 152.
        return (setTextWidth * setCount) + (setHistoryMarginStart * (setCount - 1)) + suffixWidth
    }

}
