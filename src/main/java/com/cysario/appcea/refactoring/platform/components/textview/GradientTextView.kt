/*
 * Draws its text with a diagonal color gradient. Whenever layout changes the view's bounds,
 * onLayout builds a LinearGradient between two color resources, running from the top-left to the
 * bottom-right corner, and sets it as the text paint's shader.
 */
package com.cysario.appcea.refactoring.platform.components.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cysario.appcea.R

class GradientTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    @SuppressLint("DrawAllocation")
    override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // The shader is sized to the view, so it is rebuilt only when the bounds change, and a
        // layout pass at the same size keeps the old one. Example: at 200 by 50 pixels the
        // gradient runs from (0,0) to (200,50), and CLAMP holds the end colors beyond those
        // points.
        if (changed) {
            val startColor = ContextCompat.getColor(context, R.color.ceaevc_gradient_start)
            val endColor = ContextCompat.getColor(context, R.color.ceaevc_gradient_end)

            val textShaderLinearGradient = LinearGradient(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    startColor, endColor,
                    Shader.TileMode.CLAMP
            )

            paint.shader = textShaderLinearGradient
        }
    }
}
