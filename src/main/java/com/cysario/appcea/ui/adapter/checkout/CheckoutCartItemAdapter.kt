/*
 * Lists the cart products of a checkout step. Each row shows the product image loaded through
 * Glide, its name and, when positive, its quantity; assigning a new list redraws all rows.
 */
package com.cysario.appcea.ui.adapter.checkout

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCheckoutDeliveryProductsBinding
import com.cysario.appcea.domian.model.cart.CartItemModel
import ela.cea.app.common.util.extension.inflateViewHolder
import java.util.ArrayList
import java.util.Locale

class CheckoutCartItemAdapter : RecyclerView.Adapter<CheckoutCartItemAdapter.ItemVH>() {

    var itemList: List<CartItemModel>? = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Returns zero for both a null and an empty list, so the non-null assertion in
     * onBindViewHolder is only reached when items exist.
     */
    override fun getItemCount(): Int {
        itemList?.let {
            if (it.isNotEmpty()) {
                return itemList!!.size
            }
        }

        return 0
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.bind(itemList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(parent.inflateViewHolder(R.layout.item_checkout_delivery_products), viewType)
    }

    inner class ItemVH(v: View, viewType: Int) : RecyclerView.ViewHolder(v) {

        private val binding = ItemCheckoutDeliveryProductsBinding.bind(v)

        fun bind(cartItem: CartItemModel) {
            Glide.with(itemView.context).load(cartItem.imageUrl).into(binding.ivItemCheckoutDeliveryProducts)
            binding.tvItemCheckoutDeliveryProductsName.text = cartItem.name

            // A zero or negative quantity hides the label, and a positive one shows it again,
            // which matters because a recycled holder may arrive with the view hidden. For
            // example, 3 renders as "Quantidade: 3".
            when (cartItem.quantity > 0) {
                true -> {
                    binding.tvItemCheckoutDeliveryProductsQt.visibility = View.VISIBLE
                    binding.tvItemCheckoutDeliveryProductsQt.text =
                        "Quantidade: %d".format(Locale.getDefault(), cartItem.quantity)
                }
                false -> {
                    binding.tvItemCheckoutDeliveryProductsQt.visibility = View.GONE
                }
            }
        }
    }

}
