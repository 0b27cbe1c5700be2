package com.pridero.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The vertical scroll of the momentum graph
 */
class ScrollViewCompat(context: Context, attrs: AttributeSet) : ScrollView(context, attrs)
