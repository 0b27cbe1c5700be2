/*
 * Swaps two views by sliding both downward at once by viewToHide's measured height. viewToHide
 * moves from 0 to +height. viewToShow is placed at -height, made visible and moves down to 0, so
 * with height 120 it travels from -120 to 0. When the hide animation ends, the shown view is reset
 * to 0 and the hidden view becomes GONE. If viewToHide is unmeasured, height is 0 and neither view
 * moves.
 */
package com.pridero.android.helper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class SlideDownObjectAnimator(private val viewToHide: View, private val viewToShow: View,
                              private val duration: Long = viewToHide.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()) : Animator.AnimatorListener {

    fun start() {
        val animatorHide: ObjectAnimator = ObjectAnimator.ofFloat(viewToHide, "translationY",
                0f, viewToHide.measuredHeight.toFloat())
        // Only the hide animation reports its end, and both use the same duration and start
        // together.
        animatorHide.addListener(this)
        animatorHide.duration = duration
        animatorHide.repeatCount = 0
        animatorHide.interpolator = AccelerateDecelerateInterpolator()

        val animatorShow: ObjectAnimator = ObjectAnimator.ofFloat(viewToShow, "translationY",
                -viewToHide.measuredHeight.toFloat(), 0f)
        animatorShow.duration = duration
        animatorShow.repeatCount = 0
        animatorShow.interpolator = AccelerateDecelerateInterpolator()

        viewToShow.translationY = -viewToHide.measuredHeight.toFloat()
        viewToShow.visibility = View.VISIBLE

        animatorHide.start()
        animatorShow.start()
    }

    override fun onAnimationEnd(animation: Animator) {
        viewToShow.translationY = 0f
        viewToHide.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
