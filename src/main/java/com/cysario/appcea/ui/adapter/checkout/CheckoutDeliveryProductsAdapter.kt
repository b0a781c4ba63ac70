/*
 * Shows the cart items of a delivery as rows, each with an image loaded by Glide, the item name
 * and a quantity line. Setting itemList rebinds every row, and a null list is treated as empty.
 * Each row hides its divider only when it is the last one.
 */
package com.cysario.appcea.ui.adapter.checkout

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCheckoutDeliveryProductsBinding
import com.cysario.appcea.domian.model.cart.CartItemModel
import ela.cea.app.common.util.extension.inflateViewHolder
import java.util.Locale

@StabilityInferred(parameters = 0)
class CheckoutDeliveryProductsAdapter  : RecyclerView.Adapter<CheckoutDeliveryProductsAdapter.ItemVH>() {

    //region class init
    var itemList: List<CartItemModel>? = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // A null or empty list gives 0, so the non-null assertion in onBindViewHolder is only
        // reached while the list has items.
        return if (itemList?.isNotEmpty() == true) itemList!!.size else 0
    }
    //endregion

    //region class methods
    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.bind(itemList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            parent.inflateViewHolder(R.layout.item_checkout_delivery_products),
            viewType
        )
    }
    //endregion

    inner class ItemVH(v: View, viewType: Int) : RecyclerView.ViewHolder(v) {
        //region variable
        private val binding: ItemCheckoutDeliveryProductsBinding =
            ItemCheckoutDeliveryProductsBinding.bind(v)
        //endregion

        //region public methods
        fun bind(cartItem : CartItemModel) {
            // Glide loads straight into the ImageView, which replaces any earlier request when a
            // row is recycled.
            Glide.with(itemView.context).load(cartItem.imageUrl)
                .into(binding.ivItemCheckoutDeliveryProducts)

            binding.tvItemCheckoutDeliveryProductsName.text = cartItem.name

            // Formatted with the device's default locale. For example, a quantity of 3 gives
            // "Quantidade: 3".
            binding.tvItemCheckoutDeliveryProductsQt.text = String.format(Locale.getDefault(),"Quantidade: %d",cartItem.quantity)

            // Compared against the current item count, so with 4 items only position 3 hides its
            // divider.
            binding.vItemDivider.visibility =
                if (adapterPosition ==  itemCount - 1) View.GONE else View.VISIBLE
        }
        //endregion


    }


}
