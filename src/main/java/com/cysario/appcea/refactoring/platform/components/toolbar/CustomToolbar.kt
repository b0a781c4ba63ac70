/*
 * Custom toolbar with a back button, a title, an action icon and action text, all reached through
 * a view binding inflated into this layout. The action icon and text start hidden and become
 * visible only when one of their setters is handed a value. The click setters just attach
 * listeners to those views.
 */
package com.cysario.appcea.refactoring.platform.components.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysario.appcea.databinding.LayoutCustomToolbarBinding
import ela.cea.app.common.util.extension.whenNotNull

class CustomToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(
        context,
        attrs
) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this toolbar;
     * the binding is public, so callers can also reach the views directly.
     */
    val binding = LayoutCustomToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupInitialUi()
    }

    private fun setupInitialUi() {
        binding.layCustomToolbarIvAction.visibility = View.GONE
        binding.layCustomToolbarTvAction.visibility = View.GONE
    }

    fun setCloseClick(click: OnClickListener) {
        binding.layCustomToolbarIvBack.setOnClickListener(click)
    }

    /**
     * The id reaches setImageResource only inside the whenNotNull block, and only there is the
     * icon shown; no method here hides it again.
     */
    fun setImageAction(@IntegerRes imageId: Int?) {
            imageId.whenNotNull {
                with(binding) {
                    layCustomToolbarIvAction.setImageResource(it)
                    layCustomToolbarIvAction.visibility = View.VISIBLE
                }
            }
    }

    /**
     * The icon stays GONE until an image is set, so this listener receives no clicks before then.
     */
    fun setImageClick(click: OnClickListener) {
        binding.layCustomToolbarIvAction.setOnClickListener(click)
    }

    fun setTextAction(text: String?) {
        text.whenNotNull {
            with(binding) {
                layCustomToolbarTvAction.text = it
                layCustomToolbarTvAction.visibility = View.VISIBLE
            }
        }
    }

    fun setTextClick(click: OnClickListener) {
        binding.layCustomToolbarTvAction.setOnClickListener(click)
    }

    /**
     * Unlike the action setters, this never changes the title's visibility.
     */
    fun setTitle(text: String?) {
        text.whenNotNull {
            binding.layCustomToolbarTvTitle.text = it
        }
    }

    fun setImageAction(image: Drawable?) {
        image.whenNotNull {
            with(binding) {
                layCustomToolbarIvAction.setImageDrawable(it)
                layCustomToolbarIvAction.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Resolves the string resource against this view's context before showing it.
     */
    fun setTextAction(@StringRes textId: Int?) {
        textId.whenNotNull {
            with(binding) {
                layCustomToolbarTvAction.text = context.getString(it)
                layCustomToolbarTvAction.visibility = View.VISIBLE
            }
        }
    }
}
