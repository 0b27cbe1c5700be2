/*
 * Mirrors the slide-down swap in the upward direction, using viewToHide's measured height as the
 * distance. viewToHide moves from 0 to -height. viewToShow is placed at +height below, made
 * visible and rises to 0, so with height 80 it travels from 80 to 0. When the outgoing animation
 * ends, the shown view is reset to 0 and the hidden view becomes GONE. An unmeasured viewToHide
 * gives height 0, so nothing moves.
 */
package com.pridero.android.helper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class SlideUpObjectAnimator(private val viewToHide: View, private val viewToShow: View,
                            private val duration: Long = viewToHide.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()) : Animator.AnimatorListener {

    fun start() {
        val animatorAway: ObjectAnimator = ObjectAnimator.ofFloat(viewToHide, "translationY",
                0f, -viewToHide.measuredHeight.toFloat())
        // Only the outgoing animation carries this listener, and the incoming one has the same
        // duration.
        animatorAway.addListener(this)
        animatorAway.duration = duration
        animatorAway.repeatCount = 0
        animatorAway.interpolator = AccelerateDecelerateInterpolator()

        val animatorIn: ObjectAnimator = ObjectAnimator.ofFloat(viewToShow, "translationY",
                viewToHide.measuredHeight.toFloat(), 0f)
        animatorIn.duration = duration
        animatorIn.repeatCount = 0
        animatorIn.interpolator = AccelerateDecelerateInterpolator()

        viewToShow.translationY = viewToHide.measuredHeight.toFloat()
        viewToShow.visibility = View.VISIBLE

        animatorAway.start()
        animatorIn.start()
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
