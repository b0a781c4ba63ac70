/*
 * Defines the sealed base for every holder in the checkout payment list and the factory that picks
 * a subclass by view type. create inflates the binding for the matching payment option and wraps
 * it in its holder. Each subclass overrides bind to draw its model and forward toggle clicks.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.databinding.CheckoutPaymentBankSlipComponentBinding
import com.cysario.appcea.databinding.CheckoutPaymentCeaCardComponentBinding
import com.cysario.appcea.databinding.CheckoutPaymentCeaPayComponentBinding
import com.cysario.appcea.databinding.CheckoutPaymentCreditCardComponentBinding
import com.cysario.appcea.databinding.CheckoutPaymentPixComponentBinding
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType

sealed class CheckoutPaymentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Empty by default. The subclasses shown still call it first, before their own binding.
     */
    open fun bind(component: CheckoutPaymentModelBase, onClick: ((CheckoutPaymentType) -> Unit)?) {}

    companion object {
        fun create(parent: ViewGroup, viewType: Int): CheckoutPaymentViewHolder {
            // viewType is matched against each listed CheckoutPaymentType's type value. Any other
            // number, including a type with no case here, falls to the else branch and gets a
            // CeaPayViewHolder.
            return when (viewType) {
                CheckoutPaymentType.TYPE_CREDIT_CARD.type -> {
                    // Inflated with the parent so the layout params apply, but with attachToRoot
                    // false, because RecyclerView adds the item view itself.
                    CreditCardViewHolder(CheckoutPaymentCreditCardComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
                CheckoutPaymentType.TYPE_CEA_CARD.type -> {
                    CeaCardViewHolder(CheckoutPaymentCeaCardComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
                CheckoutPaymentType.TYPE_BANK_SLIP.type -> {
                    BankSlipViewHolder(CheckoutPaymentBankSlipComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
                CheckoutPaymentType.TYPE_BANK_PIX.type -> {
                    PixViewHolder(CheckoutPaymentPixComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
                else -> {
                    CeaPayViewHolder(CheckoutPaymentCeaPayComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
            }
        }
    }
}
