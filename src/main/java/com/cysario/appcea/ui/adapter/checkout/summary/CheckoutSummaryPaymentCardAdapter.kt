/*
 * Shows each payment chosen at checkout as a row with its name, value text and a card brand icon.
 * Setting itemList redraws the list. Each holder's bind fills its row from one
 * CheckoutPaymentViewModel and chooses the icon from the payment's system code.
 */
package com.cysario.appcea.ui.adapter.checkout.summary

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemSummaryPaymentCardBinding
import com.cysario.appcea.domian.model.checkout.payment.CheckoutPaymentViewModel
import ela.cea.app.common.util.extension.inflateViewHolder

class CheckoutSummaryPaymentCardAdapter :
    RecyclerView.Adapter<CheckoutSummaryPaymentCardAdapter.ItemVH>() {

    /**
     * Starts empty rather than null, so getItemCount needs no null check; each assignment redraws
     * every row.
     */
    var itemList = emptyList<CheckoutPaymentViewModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemVH(
            parent.inflateViewHolder(R.layout.item_summary_payment_card),
            viewType
        )

    inner class ItemVH(v: View, viewType: Int) : RecyclerView.ViewHolder(v) {
        private val binding = ItemSummaryPaymentCardBinding.bind(itemView)
        fun bind(payment: CheckoutPaymentViewModel) {

            // The name goes into the card-number view and valueString into the condition view, so
            // both show whatever text the model already formatted.
            binding.tvItemSummaryPaymentListCardNumber.text = payment.name
            binding.tvItemSummaryPaymentListCardCondiction.text = payment.valueString
            // Card brand icon by payment system id
            binding.ivItemSummaryPaymentListCardType.setBackgroundResource(
                when (payment.system) {
                    "2" -> {
                        R.drawable.ic_visa
                    }
                    "4" -> {
                        R.drawable.ic_mastercard
                    }
                    "3" -> {
                        R.drawable.ic_diners_club
                    }
                    "8" -> {
                        R.drawable.ic_hipercard
                    }
                    "9" -> {
                        R.drawable.ic_card_elo
                    }
                    "401" -> {
                        R.drawable.ic_cartao_cea
                    }
                    "403" -> {
                        R.drawable.ic_cea_pay
                    }
                    else -> {
                        // Any system value not listed above lands here, so an unlisted code still
                        // gets an icon rather than none.
                        R.drawable.ic_farma_credito
                    }
                }
            )
        }

    }

}
