/*
 * Shows a pluralized count of the available colors in a text label, and hides the label when there
 * is nothing to choose between.
 */
package com.cysario.appcea.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.cysario.appcea.R
import com.cysario.appcea.restruct.util.extensions.view.gone
import com.cysario.appcea.restruct.util.extensions.view.visible

class ColorGroupView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(ctx, attrs, defStyleAttr) {

    private val tvColorGroup = LayoutInflater.from(ctx)
        .inflate(R.layout.view_color_group, this, true).findViewById<AppCompatTextView>(R.id.tvColorGroup)

    /**
     * The element type is never read; only the list size matters. Null, empty and one-element
     * lists all hide the label.
     */
    fun <T> setup(colors: List<T>?) {
        when {
            colors.isNullOrEmpty() || colors.size <= 1 -> tvColorGroup.gone()

            else -> {
                // visible() runs first so that a label hidden by an earlier call shows again. For
                // three colors, getQuantityString picks the plural form for 3 and fills in 3.
                tvColorGroup.visible()
                tvColorGroup.text =
                    ctx.resources.getQuantityString(
                        R.plurals.option_colors,
                        colors.size,
                        colors.size
                    )
            }
        }
    }
}
