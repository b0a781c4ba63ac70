/*
 * Renders a tappable category header whose title, leading drawable and trailing indicator icon
 * come from XML attributes or from the public properties. The init block routes the attributes
 * through the property setters, so each value reaches the bound title view before its field is
 * stored. Calling onClick installs the header's click handling: each tap flips the private
 * expanded flag, reports the new state to the caller, swaps the trailing icon and closes the
 * keyboard.
 */
package com.cysario.appcea.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CategoryItemLayoutBinding
import com.cysario.appcea.refactoring.platform.extension.getStyledAttributes
import com.cysario.appcea.restruct.util.extensions.view.closeKeyboard
import ela.cea.app.common.util.extension.setDrawable

class CategoryView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding = CategoryItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts collapsed, so the first tap reports true, and setting expandable never resets it.
     */
    private var isExpanded = false

    var text: String = ""
        set(value) {
            binding.tvTitle.text = value
            field = value
        }

    var drawableStart: Drawable? = null
        set(value) {
            binding.tvTitle.setDrawable(value)
            field = value
        }

    var expandable = false
        set(value) {
            changeIcon(if (value) R.drawable.ic_abrir_categorias else R.drawable.ic_seta_lista)
            field = value
        }

    init {
        context.getStyledAttributes(attrs, R.styleable.CategoryView) {
            text = getString(R.styleable.CategoryView_android_text) ?: ""
            drawableStart = getDrawable(R.styleable.CategoryView_android_drawableStart)
            expandable = getBoolean(R.styleable.CategoryView_expandable, false)
        }
    }

    private fun changeIcon(@DrawableRes icon: Int) {
        binding.tvTitle.setDrawable(end = icon)
    }

    /**
     * setOnClickListener replaces any earlier listener, so only the action from the last call
     * runs.
     */
    fun onClick(action: (Boolean) -> Unit) {
        binding.tvTitle.setOnClickListener {
            isExpanded = !isExpanded
            action(isExpanded)
            changeIcon(if (isExpanded) R.drawable.ic_fechar_categoria else R.drawable.ic_abrir_categorias)
            closeKeyboard()
        }
    }

}
