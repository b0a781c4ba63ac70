/*
 * Extension helpers that animate a view's alpha, its position or its parent's scale, and convert
 * dp and sp values to whole pixels using display metrics.
 */
package ela.cea.sdk.components.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

/**
 * Blinks between alpha 0.5 and 0.1, 600 ms per cycle, while the view stays attached to its window;
 * the cycle that ends after the view is detached, as when its screen closes, is the last.
 */
fun View.animateBlink() {
    val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 0.5f, 0.1f).apply {
        duration = 300L
    }
    val fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0.1f, 0.5f).apply {
        duration = 300L
    }
    val animationSet = AnimatorSet().apply {
        play(fadeIn).after(fadeOut)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Restarts the whole set on every end while the view is attached.
                if (isAttachedToWindow) start()
            }
        })
    }

    animationSet.start()
}

/**
 * Drops the view in from 100 px above its resting place over one second with a bounce; it always
 * ends at translationY 0.
 */
fun View.animateBounceFallingDown() = this.let { view ->

    val valueAnimator = ObjectAnimator.ofFloat(view, "translationY", -100f, 0f).apply {
        duration = 1_000
        interpolator = BounceInterpolator()
        repeatCount = 0
    }
    valueAnimator.start()
}

/**
 * Scales the parent, not this view, from its current scale to 1.1 over 100 ms, then back once,
 * since REVERSE with repeatCount 1 replays the run backward, for 200 ms in total.
 */
@SuppressLint("WrongConstant")
fun View.animateScalePlus() = this.let { view ->
    val pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.1f)
    val pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.1f)
    val valueAnimator = ObjectAnimator.ofPropertyValuesHolder(parent, pvhScaleX, pvhScaleY).apply {
        duration = 100  // milliseconds
        interpolator = FastOutLinearInInterpolator()
        repeatMode = ObjectAnimator.REVERSE
        repeatCount = 1
    }
    valueAnimator.start()
}

/**
 * Pixels for this many dp from GlobalContext's display metrics, truncated: 10 dp at density 2.75
 * is 27.5, giving 27.
 */
fun Int.toDimensionUnitDIP() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    GlobalContext.context().resources.displayMetrics
).toInt()

/**
 * Sp also follows the user's font scale; 14 sp at a scaled density of 3 gives 42 px, with
 * fractions dropped.
 */
fun Number.spToPx(context: Context) : Int {
    val value = this.toFloat()
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, value,
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Same as the Int version, for fractional dp.
 */
fun Float.toDimensionUnitDIP() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    GlobalContext.context().resources.displayMetrics
).toInt()
