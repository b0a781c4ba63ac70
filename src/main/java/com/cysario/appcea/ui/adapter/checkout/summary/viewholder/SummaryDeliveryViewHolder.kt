/*
 * Shows the delivery step of the checkout summary as a header with a nested list of delivery
 * options for each seller. The nested adapter is created once per holder. It reports "see items"
 * clicks back through the Listener that this class implements, which opens CartItensActivity with
 * that seller's items. Tapping the row opens CheckoutDeliveryActivity with the current summary
 * while it is editable.
 */
package com.cysario.appcea.ui.adapter.checkout.summary.viewholder

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysario.appcea.databinding.ItemSummaryDeliveryBinding
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySellerViewModel
import com.cysario.appcea.ui.activity.Cart.CheckoutAddress
import com.cysario.appcea.ui.activity.checkout.CartItensActivity
import com.cysario.appcea.ui.activity.checkout.checkoutDelivery.CheckoutDeliveryActivity
import com.cysario.appcea.ui.adapter.checkout.summary.CheckoutSummaryDeliveryAdapter

class SummaryDeliveryViewHolder(v: View) : SummaryHeaderViewHolder(v), CheckoutSummaryDeliveryAdapter.Listener {

    private val binding = ItemSummaryDeliveryBinding.bind(v)
    /**
     * One adapter instance is kept for the life of the holder, and bind only swaps its deliveries,
     * so it always reflects the summary that was bound last.
     */
    private val mAdapterDeliveryOptions = CheckoutSummaryDeliveryAdapter(v.context)

    init {
        binding.rvItemSummaryDelivery.layoutManager = LinearLayoutManager(v.context)
        mAdapterDeliveryOptions.listener = this
        binding.rvItemSummaryDelivery.adapter = mAdapterDeliveryOptions

        itemView.setOnClickListener {
            onClickChange()
        }
    }

    private fun onClickChange() {
        if (summary.editable) {
            val intent = Intent(itemView.context, CheckoutDeliveryActivity::class.java)
            intent.putExtra(CheckoutAddress.EXTRA_ITEM_SUMMARY, summary)
            itemView.context.startActivity(intent)
        }
    }

    override fun bind(summary: CheckoutItemViewModel) {
        bindSummaryHeader(summary)
        // When the summary is not editable, the option list is hidden and the adapter keeps
        // whatever deliveries it was last given.
        if (summary.editable) {
            binding.vItemSummaryDeliveryContent.visibility = View.VISIBLE
            mAdapterDeliveryOptions.deliveries = summary.deliveries
        } else {
            binding.vItemSummaryDeliveryContent.visibility = View.GONE
        }
    }

    override fun onClickSeeItems(seller: CheckoutDeliverySellerViewModel) {
        val intent = Intent(itemView.context, CartItensActivity::class.java)
        intent.putExtra("extra_title", "Entregue por ${seller.sellerInfo?.name}")
        // The seller's items are copied into an ArrayList because putParcelableArrayListExtra
        // accepts only that type, and each item must be Parcelable.
        intent.putParcelableArrayListExtra("extra_itens", ArrayList(seller.items))
        itemView.context.startActivity(intent)
    }
}
