/*
 * Animates views with scale and rotate effects, fades, and expand and collapse effects that write
 * layoutParams.height on every frame. Collapse and expand come as plain functions that take the
 * view, and as extensions that also cancel a running animation and accept a duration and an
 * interpolator. toggleCollapsed picks one of these from the current visibility. When no duration
 * is given, the height animations derive one from the height in dp at 2 dp per millisecond, and
 * the fade-outs end with the view GONE.
 */
package ela.cea.app.common.util.extension

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

import ela.cea.app.common.R

/**
 * Grows the view to 120% on both axes over 350 ms and starts at once. The returned animator lets
 * callers cancel or reverse it.
 */
fun View.animateZoomIn(): ObjectAnimator {
    val pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.2f)
    val pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.2f)
    return with(
        ObjectAnimator.ofPropertyValuesHolder(
            this,
            pvhX,
            pvhY
        )
    ) { this.apply { duration = 350L
            start()} }
}

fun View.bounceIn() {
    // The effect itself is defined by the R.anim.bounce resource.
    val bounce = AnimationUtils.loadAnimation(this.context, R.anim.bounce)
    startAnimation(bounce)
    bounce.start()
}

fun collapse(v: View) {
    val prevHeight = v.measuredHeight
    val va: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the last frame the view turns GONE instead of reaching height 0.
            // layoutParams.height keeps the last interpolated value, which expand later
            // overwrites.
            if (interpolatedTime == 1f) {
                v.visibility = View.GONE
            } else {
                v.layoutParams.height =
                    prevHeight - (prevHeight * interpolatedTime).toInt()
                v.requestLayout()
            }
        }

        // Tells the framework that this animation changes the view's bounds, so layout is redone
        // on each frame.
        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    // 2dp/ms
    va.duration = ((prevHeight / v.context.resources.displayMetrics.density).toInt() / 2).toLong()
    v.startAnimation(va)
}

fun View.collapse(
    duration: Long = 0,
    interpolator: Interpolator? = null
) {
    // Cancels an expand or collapse already running, so its frames stop writing
    // layoutParams.height before the new height is read.
    this.clearAnimation()
    val prevHeight = this.measuredHeight
    val va: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                this@collapse.visibility = View.GONE
            } else {
                this@collapse.layoutParams.height =
                    prevHeight - (prevHeight * interpolatedTime).toInt()
                this@collapse.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // A duration of 0 means the duration is derived from the height, as in the plain collapse. Any
    // other value is used as given.
    if (duration == 0L)
        va.duration = ((prevHeight / context.resources.displayMetrics.density).toInt() / 2).toLong()
    else
        va.duration = duration

    interpolator?.also { va.interpolator = it }

    this.startAnimation(va)
}

fun expand(v: View) {
    // Measures the target height before the view is shown, since a GONE view may have no measured
    // size.
    v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val targetHeight = v.measuredHeight
    // The height starts at 1 px and the view is then made VISIBLE, so the first frames grow from
    // almost nothing.
    v.layoutParams.height = 1
    v.visibility = View.VISIBLE
    val a: Animation =
        object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean { return true }

        }

    a.duration = ((targetHeight / v.context.resources.displayMetrics.density).toInt() / 2).toLong()
    v.startAnimation(a)
}

fun View.expand(
    duration: Long = 0,
    interpolator: Interpolator? = null
) {
    this.clearAnimation()
    this.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val targetHeight = this.measuredHeight
    this.layoutParams.height = 1
    this.visibility = View.VISIBLE
    val a: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            this@expand.layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            this@expand.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Same rule as in collapse: 0 derives the duration at 2 dp per ms, here from the target
    // height.
    if (duration == 0L)
        a.duration = ((targetHeight / context.resources.displayMetrics.density).toInt() / 2).toLong()
    else
        a.duration = duration

    interpolator?.also { a.interpolator = it }

    this.startAnimation(a)
}

fun View.fadeIn(duration: Long = 300L) {
    this.alpha = 0f
    this.visibility = View.VISIBLE
    // setListener(null) clears any listener left on this view's shared ViewPropertyAnimator, so it
    // does not fire for this fade.
    this.animate().alpha(1f).setDuration(duration).setListener(null)
}

fun View.fadeOut(duration: Long = 300L) {
    this.alpha = 1f
    // Setting GONE at the end frees the view's layout space once it is invisible.
    this.animate().alpha(0f).setDuration(duration).withEndAction { this.visibility = View.GONE }
}

fun View.toggleCollapsed(
    duration: Long = 0,
    interpolatorCollapse: Interpolator? = null,
    interpolatorExpand: Interpolator? = null
) {
    // INVISIBLE and GONE both count as hidden, so either one leads to expand.
    if (this.visibility == View.VISIBLE) {
        this.collapse(duration,interpolatorCollapse)
    } else {
        this.expand(duration,interpolatorExpand)
    }
}

fun View.toggleRotation180() {
    // Any angle other than exactly 0 is reset to 0, so the toggle alternates cleanly only between
    // 0 and 180.
    if (this.rotation == 0f) {
        this.rotation = 180f
    } else {
        this.rotation = 0f
    }
}

fun View.zoomIn() {
    // false lets each child keep its own interpolator. Both children pivot on the view's top-left
    // corner and share the 500 ms duration that the set applies.
    val animationSet = AnimationSet(false)
    val rotation = RotateAnimation(0f, 180f)
    val scale = ScaleAnimation(0f, 1f, 0f, 1f)

    animationSet.addAnimation(rotation)
    animationSet.addAnimation(scale)

    this.startAnimation(animationSet)
    animationSet.duration = 500L
    animationSet.start()
}

fun View.fadeOut(duration: Long = 300L, callback: () -> Unit) {
    this.alpha = 1f
    // The callback runs after the view is GONE, and only when the fade completes normally.
    this.animate().alpha(0f).setDuration(duration).withEndAction {
        this.visibility = View.GONE
        callback.invoke()
    }
}
