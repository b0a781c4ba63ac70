/*
 * Draws a light grey circle with a dark grey exclamation mark centred in it, sizing both from the
 * view's width.
 */
package tech.pritafen.eitri.android.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class ExclamationMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val circleColor = Color.parseColor("#EDEDED")
    private val textPaint = Paint()

    init {
        textPaint.color = Color.parseColor("#535353") // Text color
        textPaint.textSize = 0f // Will be set during onDraw
        textPaint.textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        // The radius is half the width, so the circle fits inside the view only when the height is
        // at least the width.
        val radius = width / 2

        // Draw circle
        val paint = Paint().apply {
            color = circleColor
        }
        canvas.drawCircle(width / 2, height / 2, radius, paint)

        // Draw exclamation mark
        textPaint.textSize = width * 0.8f // Font size to fill most of the circle
        val textBounds = android.graphics.Rect()
        val text = "!"
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val xPos = width / 2
        // drawText takes a baseline, so adding the glyph height centres the mark vertically: a 100
        // px view with 60 px text bounds puts the baseline at 80.
        val yPos = (height + textBounds.height()) / 2
        canvas.drawText(text, xPos, yPos, textPaint)
    }
}
