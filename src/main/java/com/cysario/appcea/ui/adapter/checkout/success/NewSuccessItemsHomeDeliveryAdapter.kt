/*
 * Shows one package card per Seller on the order success screen, through BaseAdapter with this
 * layout and a bind lambda that gets the holder, the item and the row view. Each card shows where
 * the package ships from, a four-column grid of item images from a nested CartItemsImageAdapter,
 * and the delivery estimate. When isSplit is true, the cards are also numbered as "pacote N:".
 */
package com.cysario.appcea.ui.adapter.checkout.success

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemSuccessSplitItemsBinding
import com.cysario.appcea.domian.model.cart.deliveries.Seller
import com.cysario.appcea.refactoring.platform.base.BaseAdapter
import com.cysario.appcea.ui.adapter.CartItemsImageAdapter

class NewSuccessItemsHomeDeliveryAdapter(isSplit: Boolean) : BaseAdapter<Seller>(R.layout.item_success_split_items, { holder, item, itemView ->
    val binding = ItemSuccessSplitItemsBinding.bind(itemView)

    itemView.context.run {
        if (isSplit) {
            // adapterPosition counts from zero, so the first card is labelled "pacote 1:".
            binding.tvItemSuccessName.text = "pacote ${holder.adapterPosition + 1}:"
            binding.tvItemSuccessName.visibility = View.VISIBLE

        }
        // Html.fromHtml renders the markup in ship_from after the seller name is inserted.
        binding.tvItemShippingFrom.text = Html.fromHtml(getString(R.string.ship_from, item?.sellerName))

        binding.rvPackages.adapter = CartItemsImageAdapter().apply { itemList = item?.items }
        binding.rvPackages.layoutManager = GridLayoutManager(this, 4)

        val _resources = resources
        val builder = SpannableStringBuilder()
        val style = StyleSpan(Typeface.BOLD)

        var start = builder.length
        // item is asserted non-null here, so a null item throws NullPointerException during
        // binding.
        builder.append(item!!.logisticsInfo?.sla?.shippingEstimateDesc)
        builder.setSpan(style, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvItemSuccessEstimate.text = String.format(_resources.getString(R.string.estimate_delivery), builder)

        // This assignment sets the shown estimate: the estimate text goes into estimate_delivery
        // and the result is parsed as HTML.
        binding.tvItemSuccessEstimate.text =
            Html.fromHtml(getString(R.string.estimate_delivery,
                item.logisticsInfo?.sla?.shippingEstimateDesc))
    }
})
