/*
 * Animates a view's layout width toward a target by rewriting its layout params on each frame.
 */
package com.cysario.appcea.ui.activity.gamification.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Resizes the view's width from the width it has when the animation starts to targetWidth.
 */
class ResizeViewAnimation(private val view: View, private val targetWidth: Int) : Animation() {

    private var startWidth = view.width

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        // The start width comes from the size given at initialization and replaces the view.width
        // read at construction.
        startWidth = width
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // With start 100, target 300 and interpolatedTime 0.5, the width is set to 200.
        view.layoutParams.width = startWidth + ((targetWidth - startWidth) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
