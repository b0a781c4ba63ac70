/*
 * Lists one pickup card per Seller on the order success screen. Each card shows the store's
 * friendly name, the address passed to the constructor (the same on every card), an HTML pickup
 * estimate, a four-column grid of product images, and a divider between cards. Assigning itemList
 * redraws all rows.
 */
package com.cysario.appcea.ui.adapter.checkout.success

import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemSuccessItemsBinding
import com.cysario.appcea.domian.model.cart.deliveries.Seller
import com.cysario.appcea.ui.adapter.CartItemsImageAdapter
import ela.cea.app.common.util.extension.inflateViewHolder

class SuccessItemsAdapter(private val name: String?, private val address: String?) : RecyclerView.Adapter<SuccessItemsAdapter.ItemVH>() {

    var itemList: List<Seller>? = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = itemList?.size ?: 0

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        // Only called for positions below itemCount, so the list is non-null when this runs.
        holder.bind(itemList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(parent.inflateViewHolder(R.layout.item_success_items), viewType)
    }

    inner class ItemVH(v: View, viewType: Int) : RecyclerView.ViewHolder(v) {
        private val binding = ItemSuccessItemsBinding.bind(v)

        fun bind(seller: Seller) {
            binding.tvItemSuccessName.visibility = View.VISIBLE
            binding.tvItemSuccessAddress.visibility = View.VISIBLE
            binding.tvItemSuccessName.text = seller.logisticsInfo?.friendlyName
            binding.tvItemSuccessAddress.text = address
            binding.tvItemSuccessName.visibility = View.VISIBLE
            binding.tvItemSuccessAddress.visibility = View.VISIBLE

            // The seller's estimate is inserted into the pickup string resource, and the result is
            // parsed as HTML so its markup is styled.
            binding.tvItemSuccessSpeed.text = Html.fromHtml(itemView.context.getString(R.string.success_delivery_seller_speed_pickup, seller.logisticsInfo?.sla?.shippingEstimateDesc))
            // Each bind builds a new nested adapter from this seller's items, laid out four per
            // row.
            binding.rvItemSuccessProducts.adapter = CartItemsImageAdapter().apply { itemList = seller.items }
            binding.rvItemSuccessProducts.layoutManager = GridLayoutManager(itemView.context, 4)
            // itemCount belongs to the outer adapter because ItemVH is an inner class. With 3
            // sellers, rows 0 and 1 show the divider and row 2 hides it. A new list rebinds every
            // row, so a row that was last before gets its divider back.
            binding.vItemDivider.visibility = if (adapterPosition == itemCount - 1) View.GONE else View.VISIBLE
        }

    }

}
