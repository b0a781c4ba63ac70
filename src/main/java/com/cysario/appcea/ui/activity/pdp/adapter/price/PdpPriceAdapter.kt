/*
 * Shows the product's price section as a single-row RecyclerView adapter, with a payment-methods
 * link when payment data is present. Assigning uiModel goes through SingleItemDelegate, which
 * compares the old and new values and notifies this adapter of an insert, change or removal at
 * position 0. The row is counted only while a price exists. The one ViewHolder binds the price and
 * the optional payment model.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.price

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpPriceBinding
import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentMethodsModel
import com.cysario.appcea.ui.activity.detailProduct.detail.priceSection.ProductDetailPriceSectionUiData
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.isVisible

class PdpPriceAdapter(private val knowMorePaymentMethodClick: (PaymentMethodsModel) -> Unit) :
    RecyclerView.Adapter<PdpPriceAdapter.ViewHolder>() {

    /**
     * Each assignment reports to this adapter through the delegate; an equal value (data class
     * equality) sends no notification.
     */
    var uiModel by SingleItemDelegate<PdpPriceUiModel?>(
        null,
        this
    )

    override fun getItemCount(): Int {
        // A model whose price is null counts as empty, so no row appears even though uiModel
        // itself is set.
        return if (uiModel?.price == null) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return PdpViewType.PRICE.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Whenever a row exists, price is non-null here, because the item count above requires it.
        uiModel?.price?.let { holder.bind(it, uiModel?.paymentMethodsModel) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_price))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPdpPriceBinding.bind(itemView)

        fun bind(
            price: ProductDetailPriceSectionUiData,
            paymentMethodsModel: PaymentMethodsModel?
        ) {
            binding.priceSection.updateState(price)

            val actualTextView = binding.knowMorePaymentMethodsInfo

            // Text and click listener are set only when payment data exists; the visibility call
            // below uses the same null check.
            paymentMethodsModel?.let { paymentMethod ->
                actualTextView.text = paymentMethod.navigationButton.title
                actualTextView.setOnClickListener { knowMorePaymentMethodClick(paymentMethod) }
            }

            actualTextView.isVisible(paymentMethodsModel != null)
        }

    }
}
