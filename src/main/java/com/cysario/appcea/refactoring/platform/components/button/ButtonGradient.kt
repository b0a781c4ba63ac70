/*
 * Text button whose paint carries a diagonal gradient shader sized to its bounds, with a
 * background and text color that switch between enabled and disabled looks. enable and disable set
 * isEnable and then restyle; onLayout rebuilds the gradient whenever the bounds change and
 * restyles again.
 */
package com.cysario.appcea.refactoring.platform.components.button

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cysario.appcea.R

class ButtonGradient : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Assigning this directly does not restyle the view; enable, disable or the next bounds change
     * applies it.
     */
    var isEnable: Boolean = true

    private fun setupEnabled() {
        if (isEnable) {
            setBackground(resources.getDrawable(R.drawable.shape_rectangle_circular_corner_selected))
            setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            setBackground(resources.getDrawable(R.drawable.shape_rectangle_circular_corner_border))
            setTextColor(ContextCompat.getColor(context, R.color.disable_button_text_color))
        }
    }

    fun disable() {
        isEnable = false
        setupEnabled()
    }

    fun enable() {
        isEnable = true
        setupEnabled()
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The shader is sized to the bounds, so it is built again only when they change: for a
        // 200x48 button it runs from (0,0) to (200,48), and CLAMP repeats the end colors past
        // those points.
        if (changed) {
            paint.shader =
                LinearGradient(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    ContextCompat.getColor(context, R.color.ceaevc_gradient_start),
                    ContextCompat.getColor(context, R.color.ceaevc_gradient_end),
                    Shader.TileMode.CLAMP,
                )
            // Applies the current isEnable look after each bounds change, so a value set through
            // the property before layout still shows.
            setupEnabled()
        }
    }
}
