/*
 * Collects finger strokes into one Path, which onDraw repaints and signatureBitmap renders onto a
 * white ARGB bitmap the size of the view. onTouchEvent starts a subpath on down, extends it on
 * move and, on up, marks the pad signed; clear empties it again. The optional listener hears each
 * start, each finished stroke and each clear.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Signature pad: the user draws with a finger, and the strokes can be read back as a bitmap on a
 * white background.
 */
class CEASignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSignedListener {
        fun onStartSigning()
        fun onSigned()
        fun onClear()
    }

    /**
     * Holds every stroke since the last clear, so a redraw repaints them all.
     */
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // Converts dp to pixels: 3 dp at a density of 2.0 draws a 6 px line.
        strokeWidth = STROKE_WIDTH_DP * resources.displayMetrics.density
    }
    /**
     * Turns false only on ACTION_UP, so while the first stroke is still in progress
     * signatureBitmap returns null.
     */
    private var isEmpty = true
    private var listener: OnSignedListener? = null

    fun setOnSignedListener(listener: OnSignedListener?) {
        this.listener = listener
    }

    /**
     * The drawn signature, or null while the pad is empty or not laid out.
     */
    val signatureBitmap: Bitmap?
        get() {
            if (isEmpty || width <= 0 || height <= 0) return null
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The white fill comes first, so the undrawn area is opaque white rather than
            // transparent.
            canvas.drawColor(Color.WHITE)
            canvas.drawPath(path, paint)
            return bitmap
        }

    fun clear() {
        path.reset()
        isEmpty = true
        invalidate()
        listener?.onClear()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the move events in the middle of a
                // stroke.
                parent?.requestDisallowInterceptTouchEvent(true)
                path.moveTo(event.x, event.y)
                listener?.onStartSigning()
            }
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                // Other actions, such as ACTION_CANCEL, fall to the else branch and return false
                // without a redraw.
                isEmpty = false
                listener?.onSigned()
            }
            else -> return false
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    private companion object {
        const val STROKE_WIDTH_DP = 3f
    }
}
