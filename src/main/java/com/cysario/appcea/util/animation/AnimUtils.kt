/*
 * Animates a TextView's text between two floats: a ValueAnimator runs from initialValue to
 * finalValue after startDelay, and each frame formats the current value with formatType in the
 * default locale and writes it to the view.
 */
package com.cysario.appcea.util.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import java.util.Locale

class AnimUtils {

    companion object {
        @JvmOverloads
        fun animateTextView(
            textview: TextView, formatType: String, initialValue: Float,
            finalValue: Float, duration: Long, startDelay: Long,
            interpolator: TimeInterpolator = LinearInterpolator()
        ) {

            ValueAnimator.ofFloat(initialValue, finalValue).apply {
                setDuration(duration)
                setStartDelay(startDelay)
                setInterpolator(interpolator)
                addUpdateListener {
                    val animatedValue = it.animatedValue as Float
                    textview.text = String.format(Locale.getDefault(), formatType, animatedValue)
                }
            }.start()
        }
    }
}
