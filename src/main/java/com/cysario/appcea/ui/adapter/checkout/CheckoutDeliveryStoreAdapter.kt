/*
 * Shows one checkout card per seller in a RecyclerView, with the store name and address, shipping
 * estimate and price, a product count, and up to four product thumbnails. Assigning itemList
 * redraws every row. onBindViewHolder passes each seller to ItemVH.bind, which fills the header
 * and then runs loadProducts. loadProducts picks the thumbnail slots to show and calls loadImage
 * for each one, and bind then runs loadStore. A seller with more than four items gets a "+ N"
 * overlay on the fourth slot, and tapping it opens CartItensGallery.
 */
package com.cysario.appcea.ui.adapter.checkout

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCheckoutDeliveryBinding
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySellerViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliveryStoreInfoViewModel
import com.cysario.appcea.ui.activity.Cart.CartItensGallery
import ela.cea.app.common.util.extension.inflateViewHolder
import androidx.recyclerview.widget.RecyclerView

class CheckoutDeliveryStoreAdapter : RecyclerView.Adapter<CheckoutDeliveryStoreAdapter.ItemVH>() {

    /**
     * Nullable list. The setter stores the new list and refreshes all rows with
     * notifyDataSetChanged, with no diffing.
     */
    var itemList: List<CheckoutDeliverySellerViewModel>? = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = when {
        // A null or empty list both give zero rows, so onBindViewHolder never runs with a null
        // list.
        itemList.isNullOrEmpty().not() -> itemList!!.size
        else -> 0
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.bind(itemList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(parent.inflateViewHolder(R.layout.item_checkout_delivery), viewType)
    }

    inner class ItemVH(v: View, viewType: Int) : RecyclerView.ViewHolder(v) {
        private val binding = ItemCheckoutDeliveryBinding.bind(v)
        private var seller: CheckoutDeliverySellerViewModel? = null

        /**
         * Maps an item index from 0 to 3 onto thumbnail slots iv1 to iv4, loads that item's image
         * with Glide and shows the slot. Indices above 3 match no branch and change nothing.
         */
        private fun loadImage(position: Int, cart: CheckoutDeliverySellerViewModel) {
            // toString on a nullable value turns a null URL into the text "null".
            val imageUrl: String = cart.items[position].imageUrl.toString()

            when (position) {
                0 -> {
                    Glide.with(itemView.context).load(imageUrl).into(binding.iv1)
                    binding.iv1.visibility = View.VISIBLE

                }
                1 -> {
                    Glide.with(itemView.context).load(imageUrl).into(binding.iv2)
                    binding.iv2.visibility = View.VISIBLE
                }
                2 -> {
                    Glide.with(itemView.context).load(imageUrl).into(binding.iv3)
                    binding.iv3.visibility = View.VISIBLE
                }
                3 -> {


                    // The overlay appears only when there are more than four items. Exactly four
                    // items show the fourth image with no overlay.
                    if (cart.items.size > 4) {


                        // In this branch the size is above four, so number is the size minus 4.
                        // For example, 7 items show "+ 3", meaning three items have no slot.
                        val number: Int = if (cart.items.size < 4) {
                            (4 - cart.items.size)
                        } else
                            (cart.items.size - (4))



                        // The gallery is started with no extras, so it gets no data about this
                        // seller from here.
                        binding.vMoreQtd.setOnClickListener {
                            itemView.context.startActivity(Intent(itemView.context, CartItensGallery::class.java))
                        }
                        binding.vMoreQtd.visibility = View.VISIBLE
                        Glide.with(itemView.context).load(imageUrl).into(binding.iv4)
                        binding.rlIv4.visibility = View.VISIBLE
                        binding.tvMoreQtd.text = "+ $number"
                    } else {
                        // Holders are recycled, so the overlay is hidden and cleared in case this
                        // holder earlier showed a seller with more than four items.
                        binding.vMoreQtd.visibility = View.GONE
                        binding.rlIv4.visibility = View.VISIBLE
                        binding.tvMoreQtd.text = ""

                        Glide.with(itemView.context).load(imageUrl).into(binding.iv4)
                    }
                }
            }
        }

        private fun loadProducts(seller: CheckoutDeliverySellerViewModel) {
            val cartItemList: List<CartItemModel> = seller.items
            val numItens: Int = cartItemList.size

            // With four or more items all four slots are reloaded and made visible, so nothing
            // needs hiding first.
            if (numItens >= 4) {
                for (i in 0 until 4) {
                    loadImage(i, seller)

                }

            } else {
                // With fewer than four items, every slot and the overlay are hidden first to clear
                // what a recycled holder last showed. Then one slot is revealed per item, so 2
                // items show only iv1 and iv2.
                binding.iv1.visibility = View.GONE
                binding.iv2.visibility = View.GONE
                binding.iv3.visibility = View.GONE
                binding.rlIv4.visibility = View.GONE
                binding.vMoreQtd.visibility = View.GONE

                for (i in 0 until numItens) {
                    loadImage(i, seller)
                }

            }
        }

        /**
         * Fills the store block. The store may be null, and each field then resolves to null.
         */
        private fun loadStore(store: CheckoutDeliveryStoreInfoViewModel?) {

            binding.tvItemCheckoutDeliveryStoreSpeed.text = store?.shippingEstimate
            // A string template prints a null name or address as the word "null".
            binding.tvItemCheckoutDeliveryStoreName.text = "${store?.friendlyName}\n${store?.address}"
            // The price is lowercased before the comparison, so "Grátis" and "GRÁTIS" also match.
            // A match shows the R.string.free resource, and any other value, null included, is
            // shown as it is.
            if (store?.shippingPrice?.lowercase() == "grátis") {
                binding.tvItemCheckoutDeliveryStoreValue.setText(R.string.free)
            } else {
                binding.tvItemCheckoutDeliveryStoreValue.text = store?.shippingPrice
            }
        }

        /**
         * Fills the header first, then the thumbnails, then the store block.
         */
        fun bind(seller: CheckoutDeliverySellerViewModel) {
            this.seller = seller
            binding.tvItemCheckoutDeliveryTitle.text = seller.storeInfo?.friendlyName
            binding.tvItemCheckoutShippingSellerDeliveryType.text = itemView.context.getString(R.string.deadline_pickup)
            binding.vItemCheckoutDeliveryStore.visibility = View.VISIBLE
            // Chooses singular or plural: 1 item gives "1 produto", and 3 give "3 produtos".
            binding.tvItemCheckoutDeliveryNProducts.text = "${seller.items.size} ${if (seller.items.size == 1) "produto" else "produtos"}"
            loadProducts(seller)
            loadStore(seller.storeInfo)
        }

    }

}
