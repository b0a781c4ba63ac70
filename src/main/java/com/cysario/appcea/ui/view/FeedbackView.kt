/*
 * Builds a feedback panel with an image, a title, a subtitle and one action button, filled from
 * XML attributes at inflation and changeable later. Each text property writes its bound view
 * before storing the value, so reading it back returns what is shown. onClickAction and
 * setFeedbackIcon return the view itself, so calls can be chained.
 */
package com.cysario.appcea.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FeedbackViewBinding
import com.cysario.appcea.refactoring.platform.extension.getStyledAttributes
import ela.cea.app.common.util.extension.loadImage

/**
 * Android never uses 0 as a resource id, so this value marks a missing icon attribute.
 */
private const val DEFAULT_ICON_VALUE = 0

class FeedbackView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * The two-argument inflate attaches the layout's views directly to this ConstraintLayout.
     */
    private val binding =
        FeedbackViewBinding.inflate(LayoutInflater.from(context), this)

    var textTitle: String = ""
        set(value) {
            binding.tvFeedbackTitle.text = value
            field = value
        }

    var textSubTitle: String = ""
        set(value) {
            binding.tvFeedbackSubtitle.text = value
            field = value
        }

    var buttonText: String = ""
        set(value) {
            binding.btnFeedbackAction.text = value
            field = value
        }

    init {
        context.getStyledAttributes(attributeSet, R.styleable.FeedbackView) {
            textTitle = getString(R.styleable.FeedbackView_textTitle) ?: ""
            textSubTitle = getString(R.styleable.FeedbackView_textSubTitle) ?: ""
            buttonText = getString(R.styleable.FeedbackView_buttonText) ?: ""
            setFeedbackIcon(getResourceId(R.styleable.FeedbackView_icon, DEFAULT_ICON_VALUE))
        }
    }

    fun onClickAction(onClick: () -> Unit): FeedbackView {
        // Each call replaces the button's previous listener.
        binding.btnFeedbackAction.setOnClickListener { onClick() }

        return this
    }

    /**
     * Passing DEFAULT_ICON_VALUE leaves the current image as it is rather than clearing it; any
     * other id is loaded into the image view.
     */
    fun setFeedbackIcon(@DrawableRes icon: Int): FeedbackView {
        if (icon != DEFAULT_ICON_VALUE)
            binding.ivFeedback.loadImage(icon)

        return this
    }
}
