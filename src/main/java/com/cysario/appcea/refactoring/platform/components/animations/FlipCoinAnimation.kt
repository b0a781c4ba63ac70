/*
 * View extensions that spin a view one full turn about its Y or X axis with ObjectAnimator, from 0
 * to 360 degrees with accelerate-decelerate easing. animateFlipCard can repeat without end. The
 * single X and Y flips report completion through a callback. animateFlipXY and the private updateX
 * call each other to alternate Y and X turns. Each turn ends at 360 degrees, which looks the same
 * as the 0 where the next turn starts, so no jump is visible between turns or repeats.
 */
package com.cysario.appcea.refactoring.platform.components.animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

fun View.animateFlipCard(
    isInfiniteAnimation: Boolean = false,
    animationDuration: Long = 500,
) {
    // "rotationY" names the View property that the animator sets on each frame.
    val animator =
        ObjectAnimator.ofFloat(
            this,
            "rotationY",
            0.0f,
            360.0f,
        ).apply {
            duration = animationDuration
            interpolator = AccelerateDecelerateInterpolator()
            // With INFINITE repeats, the animation never ends on its own and keeps cycling until
            // it is cancelled.
            if (isInfiniteAnimation) {
                repeatCount = ValueAnimator.INFINITE
            }
        }
    animator.start()
}

fun View.animateFlipX(end: () -> Unit) {
    val animator =
        ObjectAnimator.ofFloat(
            this,
            "rotationX",
            0.0f,
            360.0f,
        ).apply {
            // This duration is fixed at 1000 ms, unlike animateFlipCard's adjustable default of
            // 500.
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                // Android also calls onAnimationEnd after a cancel, so end() runs whether the turn
                // finished or was cancelled.
                override fun onAnimationEnd(animation: Animator) = end()
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    animator.start()
}

fun View.animateFlipY(end: () -> Unit) {
    val animator =
        ObjectAnimator.ofFloat(
            this,
            "rotationY",
            0.0f,
            360.0f,
        ).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = end()
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit

            })
        }
    animator.start()
}

/**
 * Starts a loop that ends only when the view leaves its window. A Y turn finishes and calls
 * updateX, which does an X turn and then calls this again while the view is attached. Each
 * 1000 ms step creates a new animator.
 */
fun View.animateFlipXY() {
    // The view is made visible again at the start of every Y step of the loop.
    visibility = View.VISIBLE
    val animator =
        ObjectAnimator.ofFloat(
            this,
            "rotationY",
            0.0f,
            360.0f,
        ).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                // This hands off to the X turn, so one full Y and X cycle takes 2000 ms.
                override fun onAnimationEnd(animation: Animator) = updateX()
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    animator.start()
}

/**
 * This is the X half of the animateFlipXY loop and is only started from that function's end
 * listener.
 */
private fun View.updateX() {
    val animator =
        ObjectAnimator.ofFloat(
            this,
            "rotationX",
            0.0f,
            360.0f,
        ).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // A cancelled X turn still reaches this listener, so the loop continues after
                    // a cancel while the view is attached.
                    if (isAttachedToWindow) animateFlipXY()
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    animator.start()
}
