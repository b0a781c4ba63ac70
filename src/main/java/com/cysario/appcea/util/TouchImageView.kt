package com.cysario.appcea.util

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.cysario.appcea.R
import com.google.android.material.imageview.ShapeableImageView

/**
 * An image that zooms with a pinch (1x to MAX_ZOOM) and pans with a drag while zoomed. The
 * zoom_enabled attribute (default true) turns the gestures off.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    private val zoomEnabled: Boolean
    private var currentZoom = 1f
    private val offset = PointF()
    private val last = PointF()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The focus comes in the view's own (scaled) coordinates; zoomAround takes them
            // unscaled, as laid out.
            zoomAround(
                currentZoom * detector.scaleFactor,
                offset.x + detector.focusX * currentZoom,
                offset.y + detector.focusY * currentZoom
            )
            return true
        }
    })

    init {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.TouchImageView)
        zoomEnabled = typed.getBoolean(R.styleable.TouchImageView_zoom_enabled, true)
        typed.recycle()
    }

    /**
     * Sets the zoom around the view's centre; 1 shows the image as its scale type lays it out.
     */
    fun setZoom(scale: Float) {
        offset.set(0f, 0f)
        zoomAround(scale, width / 2f, height / 2f)
    }

    fun getCurrentZoom(): Float = currentZoom

    private fun zoomAround(scale: Float, focusX: Float, focusY: Float) {
        val newZoom = scale.coerceIn(MIN_ZOOM, MAX_ZOOM)
        if (newZoom == MIN_ZOOM) {
            offset.set(0f, 0f)
        } else {
            // Keep the point under the focus still while the scale changes.
            val ratio = newZoom / currentZoom
            offset.x = focusX - (focusX - offset.x) * ratio
            offset.y = focusY - (focusY - offset.y) * ratio
        }
        currentZoom = newZoom
        applyTransform()
    }

    private fun applyTransform() {
        clampOffset()
        // The view itself is scaled and moved, so the drawable keeps its scale type's layout.
        pivotX = 0f
        pivotY = 0f
        scaleX = currentZoom
        scaleY = currentZoom
        translationX = offset.x
        translationY = offset.y
    }

    /**
     * The zoomed view must still cover its own bounds: no empty gap at any edge.
     */
    private fun clampOffset() {
        val minX = width - width * currentZoom
        val minY = height - height * currentZoom
        offset.x = offset.x.coerceIn(minOf(minX, 0f), 0f)
        offset.y = offset.y.coerceIn(minOf(minY, 0f), 0f)
    }

    /**
     * While zoomed, the image can move toward direction (negative: left edge, positive: right
     * edge) as long as that edge is not yet shown. A pager uses this to leave drags to the image.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        if (currentZoom <= MIN_ZOOM) return false
        val minX = width - width * currentZoom
        return if (direction < 0) offset.x < 0f else offset.x > minX
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!zoomEnabled) return super.onTouchEvent(event)
        // The view is transformed, so raw coordinates keep the gesture steady.
        val current = PointF(event.rawX, event.rawY)
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> last.set(current)
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && currentZoom > MIN_ZOOM) {
                offset.x += current.x - last.x
                offset.y += current.y - last.y
                applyTransform()
                last.set(current)
            } else {
                last.set(current)
            }
        }
        return true
    }

    companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 3f
    }
}
