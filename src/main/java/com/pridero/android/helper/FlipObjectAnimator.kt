/*
 * Turns primaryView over into secondaryView in two chained halves about the vertical axis. start
 * rotates the primary view edge-on, to 90 degrees or to -90 when isRightToLeft is false. Its end
 * callback hides it, shows the secondary view and rotates that from the same angle back to 0. Both
 * halves share duration and interpolator.
 */
package com.pridero.android.helper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * The default duration is the platform short animation time, or 200 ms when primaryView is null.
 */
class FlipObjectAnimator(var primaryView: View? = null, var secondaryView: View? = null,
                         var isRightToLeft: Boolean = true, var duration: Long =
                                 primaryView?.resources?.getInteger(android.R.integer.config_shortAnimTime)?.toLong() ?: 200L) : Animator.AnimatorListener {

    fun start() {
        val primaryAnimation: ObjectAnimator = ObjectAnimator.ofFloat(primaryView, "rotationY",
                0.0f, (if (isRightToLeft) 90f else -90f))
        // Only the first half has this listener, so the swap runs once per start.
        primaryAnimation.addListener(this)
        primaryAnimation.duration = duration
        primaryAnimation.repeatCount = 0
        primaryAnimation.interpolator = AccelerateDecelerateInterpolator()

        primaryAnimation.start()
    }

    override fun onAnimationEnd(animation: Animator) {
        primaryView?.visibility = View.GONE
        secondaryView?.visibility = View.VISIBLE

        val animatorTwo = ObjectAnimator.ofFloat(secondaryView, "rotationY",
                (if (isRightToLeft) 90f else -90f), 0f)
        animatorTwo.duration = duration
        animatorTwo.repeatCount = 0
        animatorTwo.interpolator = AccelerateDecelerateInterpolator()

        animatorTwo.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
