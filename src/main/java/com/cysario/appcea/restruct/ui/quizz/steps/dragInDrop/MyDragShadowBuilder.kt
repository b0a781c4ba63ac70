/*
 * Draws a drag shadow half the size of the dragged view: a black frame with an inner fill coloured
 * from the view's tag.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.dragInDrop

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.View

class MyDragShadowBuilder(v: View) : View.DragShadowBuilder(v) {

    private val shadowBorder = ColorDrawable(Color.BLACK)
    /**
     * The tag's string form must be a colour that Color.parseColor accepts, otherwise construction
     * throws IllegalArgumentException.
     */
    private val shadow = ColorDrawable(Color.parseColor(v.tag.toString()))

    override fun onDrawShadow(canvas: Canvas) {
        // The border is drawn first so the fill, inset by 4 pixels, covers all but a 4-pixel
        // frame.
        shadowBorder.draw(canvas)
        shadow.draw(canvas)
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        val width = view.width / 2
        val height = view.height / 2

        // For a 200 by 100 view, the shadow is 100 by 50, the fill spans 4..96 by 4..46, and the
        // touch point sits at its centre, 50,25.
        shadow.setBounds(4, 4, width - 4, height - 4)
        shadowBorder.setBounds(0, 0, width, height)
        outShadowSize.set(width, height)
        outShadowTouchPoint.set(width / 2, height / 2)
    }
}
