/*
 * Shows the address step of the checkout summary: it fills the shared header, then shows the
 * address name and text only when an address with a non-empty name is present, and hides that
 * block otherwise. Both the change label and the whole row lead to onClickChange, which opens
 * CheckoutAddress with the current summary and this screen's title, but only while the summary is
 * editable.
 */
package com.cysario.appcea.ui.adapter.checkout.summary.viewholder

import android.content.Intent
import android.view.View
import com.cysario.appcea.databinding.ItemSummaryAddressBinding
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.ui.activity.Cart.CheckoutAddress
import com.cysario.appcea.util.setDebounceClick

class SummaryAddressViewHolder(
    v: View,
    private val screenTitle: String
) : SummaryHeaderViewHolder(v) {

    private val binding = ItemSummaryAddressBinding.bind(v)

    init {
        binding.tvItemSummaryAddressChange.setDebounceClick {
            onClickChange()
        }
    }

    override fun bind(summary: CheckoutItemViewModel) {
        bindSummaryHeader(summary)
        // A non-null address whose name is null or empty is treated like a missing address, so the
        // content block is hidden.
        if (summary.address != null && summary.address?.name.isNullOrEmpty().not()) {
            binding.vItemSummaryAddressContent.visibility = View.VISIBLE
            binding.tvItemSummaryAddressName.text = summary.address?.name
            binding.tvItemSummaryAddress.text = summary.address?.address
        } else {
            binding.vItemSummaryAddressContent.visibility = View.GONE
        }
        // The listener is replaced on every bind and reads summary at click time, so it acts on
        // the most recently bound item.
        itemView.setOnClickListener {
            onClickChange()
        }
    }

    fun onClickChange() {
        // summary is only set by bindSummaryHeader, so a click that arrives before the first bind
        // would throw.
        if (summary.editable) {
            val intent = Intent(itemView.context, CheckoutAddress::class.java)
            intent.putExtra(CheckoutAddress.EXTRA_ITEM_SUMMARY, summary)
            intent.putExtra(CheckoutAddress.EXTRA_SCREEN_TITLE, screenTitle)
            itemView.context.startActivity(intent)
        }
    }

}
