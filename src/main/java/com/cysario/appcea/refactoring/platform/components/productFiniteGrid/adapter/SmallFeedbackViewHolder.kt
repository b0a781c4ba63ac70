/*
 * Binds a SmallFeedbackModel to the feedback view of a footer row. It shows the message and, when
 * a button label is present, the button with its click handler.
 */
package com.cysario.appcea.refactoring.platform.components.productFiniteGrid.adapter

import android.view.View
import com.cysario.appcea.databinding.ItemSmallFeedbackBinding
import com.cysario.appcea.refactoring.platform.components.feedback.model.SmallFeedbackModel

class SmallFeedbackViewHolder(itemView: View) : FiniteScrollStateViewHolder(itemView) {

    /**
     * The binding is created once per holder from the view that is already inflated, so every bind
     * reuses it.
     */
    private val binding = ItemSmallFeedbackBinding.bind(itemView)

    fun bind(model: SmallFeedbackModel) = with(binding) {
        smallFeedbackView.textMessage = model.message

        // A null textButton hides the button and skips setting its label and its click handler.
        model.textButton?.let {
            smallFeedbackView.buttonText = it
            smallFeedbackView.onClickAction(model.click)
        } ?: smallFeedbackView.hideButton()
    }
}
