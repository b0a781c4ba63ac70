package com.cysario.appcea.feature.paymentInfos.presentation.adapter

import androidx.recyclerview.widget.RecyclerView

import com.cysario.appcea.databinding.PaymentMethodInfoViewHolderBinding
import com.cysario.appcea.feature.paymentInfos.presentation.model.ButtonUiModel
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentInfoUiModel

class PaymentMethodInfoViewHolder(val binding: PaymentMethodInfoViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigning model runs the component's setter, which redraws the title, description, button
     * and icon; the button's taps go to buttonClick.
     */
    fun bind(model: PaymentInfoUiModel, buttonClick: ((ButtonUiModel) -> Unit)?) {
        binding.paymentInfoComponent.model = model
        binding.paymentInfoComponent.buttonClick = buttonClick
    }
}
