/*
 * Heading row carrying a click listener; its zero count and total make the percentage text "-".
 */
package com.pridero.android.persistence.bo

import android.view.View

class OverviewHeadingData(val heading: String, val subHeading: String, val arrowDirection: ArrowDirection, val onClickListener: View.OnClickListener) : OverviewData(0,0)
