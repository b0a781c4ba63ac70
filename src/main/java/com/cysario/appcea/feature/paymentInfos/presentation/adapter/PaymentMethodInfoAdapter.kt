/*
 * Shows a list of payment info UI models in a RecyclerView, with one view holder per row. Every
 * row receives the same optional buttonClick callback, which is passed through to its component.
 */
package com.cysario.appcea.feature.paymentInfos.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cysario.appcea.databinding.PaymentMethodInfoViewHolderBinding
import com.cysario.appcea.feature.paymentInfos.presentation.model.ButtonUiModel
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentInfoUiModel

class PaymentMethodInfoAdapter(
    val list: List<PaymentInfoUiModel>,
    val buttonClick: ((ButtonUiModel) -> Unit)? = null
) : RecyclerView.Adapter<PaymentMethodInfoViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentMethodInfoViewHolder = PaymentMethodInfoViewHolder(
        PaymentMethodInfoViewHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: PaymentMethodInfoViewHolder, position: Int) {
        // position indexes list directly, which depends on getItemCount reporting list.size.
        holder.bind(list[position], buttonClick)
    }

    override fun getItemCount(): Int  = list.size
}
