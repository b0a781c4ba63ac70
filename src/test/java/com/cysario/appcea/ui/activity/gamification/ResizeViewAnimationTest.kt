/*
 * Drives a width-resize animation by hand under Robolectric, stepping it with explicit times
 * instead of a running clock so its interpolated width can be read at chosen points.
 */
package com.cysario.appcea.ui.activity.gamification

import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import com.cysario.appcea.ui.activity.gamification.util.ResizeViewAnimation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResizeViewAnimationTest {

    @Test
    fun widthMovesFromTheStartWidthToTheTarget() {
        val card = View(RuntimeEnvironment.getApplication())
        card.layoutParams = ViewGroup.LayoutParams(400, 100)
        val animation = ResizeViewAnimation(card, 360)
        animation.duration = 300L
        animation.interpolator = LinearInterpolator()
        animation.initialize(400, 100, 1000, 1000)
        // With the start time at zero, each time passed to getTransformation is the elapsed
        // milliseconds.
        animation.startTime = 0L

        animation.getTransformation(150L, Transformation())
        // Linear, at 150 of 300 ms the fraction is 0.5: 400 + (360 - 400) * 0.5 = 380.
        assertEquals(380, card.layoutParams.width)

        animation.getTransformation(300L, Transformation())
        assertEquals(360, card.layoutParams.width)
    }
}
