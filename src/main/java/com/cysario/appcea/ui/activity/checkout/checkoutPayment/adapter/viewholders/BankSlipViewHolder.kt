/*
 * Renders the bank slip payment option in the checkout payment list. bind wires the toggle button
 * to send the model's type to the caller's callback, then shows the description panel and the
 * selected radio image only while the model is selected.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.viewholders

import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CheckoutPaymentBankSlipComponentBinding
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models.BankSlipModel

class BankSlipViewHolder(
    private val binding: CheckoutPaymentBankSlipComponentBinding
) : CheckoutPaymentViewHolder(binding.root) {

    override fun bind(component: CheckoutPaymentModelBase, onClick: ((CheckoutPaymentType) -> Unit)?) {
        super.bind(component, onClick)

        // The listener is set before the type check, so the toggle still reports clicks when the
        // model is not a BankSlipModel.
        binding.btnToogleBankSlip.setOnClickListener {
            dispatchClick(onClick, component, it)
        }

        if (component !is BankSlipModel) return
        binding.rlBankSlipDescr.visibility = if (component.isSelected) View.VISIBLE else View.GONE
        binding.ivBankSlip.setImageResource(
            if (component.isSelected) { R.drawable.ic_radio_selecionado }
            else R.drawable.border_circle_gray
        )
    }

    companion object {
        private fun dispatchClick(
            onClick: ((CheckoutPaymentType) -> Unit)?, component: CheckoutPaymentModelBase, view: View?
        ) {
            onClick?.invoke(component.type)
        }
    }
}
