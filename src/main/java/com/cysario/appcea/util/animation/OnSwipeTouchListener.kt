/*
 * Turns touch events on a view into four swipe callbacks. onTouch hands every event to a
 * GestureDetector, whose inner listener sorts each fling by its dominant axis and direction and
 * then calls the matching open method for subclasses to override.
 */
package com.cysario.appcea.util.animation

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.cysario.appcea.util.TrackingError
import kotlin.math.abs

open class OnSwipeTouchListener(ctx: Context?) : View.OnTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(ctx, GestureListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Claiming the down event makes onTouch return true for it, so the view keeps getting the
         * rest of the gesture and the fling can be detected.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                val diffY = e2.y - e1!!.y
                val diffX = e2.x - e1.x
                // The larger displacement picks the axis, so a drag of 80 px right and 30 px down
                // counts only as a horizontal swipe.
                if (abs(diffX) > abs(diffY)) {
                    // Distance and speed must both pass their thresholds; otherwise the fling is
                    // not consumed and false is returned.
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        return true
                    }
                } else {
                    if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom()
                        } else {
                            onSwipeTop()
                        }
                        return true
                    }
                }
            } catch (exception: Exception) {
                TrackingError.send(exception)
            }
            return false
        }
    }

    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}
    open fun onSwipeBottom() {}
    open fun onSwipeTop() {}

    companion object {
        /**
         * Distance is in pixels and velocity in pixels per second, as GestureDetector reports
         * them.
         */
        private const val SWIPE_THRESHOLD = 50
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
