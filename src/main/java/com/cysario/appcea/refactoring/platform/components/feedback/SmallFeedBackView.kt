/*
 * A small feedback banner with a message line and one action button, inflated from a generated
 * binding into this ConstraintLayout. XML attributes set the starting message and button text
 * during construction. Later writes to either property push the text straight into the bound view.
 * Callers can hide the button or attach a click handler to it.
 */
package com.cysario.appcea.refactoring.platform.components.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ViewSmallFeedbackBinding
import com.cysario.appcea.refactoring.platform.extension.getStyledAttributes
import com.cysario.appcea.restruct.util.extensions.view.gone

class SmallFeedBackView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    var textMessage = ""
        set(value) {
            binding.tvFeedbackMessage.text = value
            field = value
        }

    var buttonText = ""
        set(value) {
            binding.btnFeedbackAction.text = value
            field = value
        }

    /**
     * Must stay above the init block: both property setters write into binding, so it has to exist
     * before the attribute values are assigned.
     */
    private val binding = ViewSmallFeedbackBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.getStyledAttributes(
            attributeSet,
            R.styleable.SmallFeedbackView
        ) {
            textMessage = getString(R.styleable.SmallFeedbackView_messageText).orEmpty()
            buttonText = getString(R.styleable.SmallFeedbackView_buttonText).orEmpty()
        }
    }

    fun hideButton() = binding.btnFeedbackAction.gone()

    fun onClickAction(click: (View) -> Unit) {
        binding.btnFeedbackAction.setOnClickListener(click)
    }
}
