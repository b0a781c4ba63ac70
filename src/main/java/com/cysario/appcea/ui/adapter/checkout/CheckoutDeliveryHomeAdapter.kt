/*
 * Lists checkout sellers, each row showing the seller name, up to four product thumbnails and a
 * nested list of that seller's delivery options. Each holder owns one nested options adapter and
 * registers itself as its listener. When an option is picked, the holder forwards it, together
 * with the seller it last bound, to the outer speedSelectListener. Setting itemList redraws every
 * row, and each bind rebuilds the thumbnails and the options list from the given seller.
 */
package com.cysario.appcea.ui.adapter.checkout

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCheckoutDeliveryBinding
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliveryOptionViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySellerViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySlaViewModel
import com.cysario.appcea.ui.activity.Cart.CartItensGallery
import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.inflateViewHolder
import java.util.ArrayList

class CheckoutDeliveryHomeAdapter : RecyclerView.Adapter<CheckoutDeliveryHomeAdapter.ItemVH>() {

    var itemList: List<CheckoutDeliverySellerViewModel>? = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Receives seller and option pairs from every row. While it is null, selections are dropped.
     */
    var speedSelectListener: OnSpeedOptionSelectedListener? = null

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
        return ItemVH(parent.inflateViewHolder(R.layout.item_checkout_delivery), viewType)
    }

    inner class ItemVH(v: View, viewType: Int)
        : RecyclerView.ViewHolder(v), CheckoutDeliveryOptionsAdapter.OnSpeedOptionSelectedListener {

        private val binding = ItemCheckoutDeliveryBinding.bind(v)

        private var seller: CheckoutDeliverySellerViewModel? = null

        /**
         * Created once per holder and reused for every seller the holder binds, so only its item
         * list is replaced on each bind.
         */
        private val deliveryOptionsAdapter = CheckoutDeliveryOptionsAdapter()

        init {
            binding.rvItemCheckoutShippingSellerDeliveryOption.layoutManager = LinearLayoutManager(v.context)
            deliveryOptionsAdapter.speedSelectListener = this
        }

        fun bind(seller: CheckoutDeliverySellerViewModel) {
            // Stored so a later option selection can be reported with the seller this row
            // currently shows.
            this.seller = seller

            binding.tvItemCheckoutDeliveryTitle.text =itemView.context.getString(
                R.string.sold_and_delivered_by, seller.sellerInfo?.name)

            binding.tvItemCheckoutDeliveryNProducts.visibility = View.GONE
            binding.tvItemCheckoutShippingSellerDeliveryType.visibility = View.GONE

            loadProducts(seller)

            // Any exception while filling the options list is sent to TrackingError instead of
            // propagating, so the row keeps its title and thumbnails.
            try {
                loadDeliveryOptions(seller.deliveryOptions)
            } catch (e: Exception) {
                TrackingError.send(e)
            }
        }

        private fun loadDeliveryOptions(deliveryOptions: CheckoutDeliveryOptionViewModel?) {
            binding.rvItemCheckoutShippingSellerDeliveryOption.adapter = deliveryOptionsAdapter
            // A missing options object and a missing sla list both give an empty list, which
            // clears options left over from a previous seller.
            deliveryOptionsAdapter.itemList = deliveryOptions?.slas.orEmpty()
        }

        private fun loadProducts(seller: CheckoutDeliverySellerViewModel) {

            // Slots are hidden first, so a recycled holder never keeps the previous seller's images.
            binding.iv1.visibility = View.GONE
            binding.iv2.visibility = View.GONE
            binding.iv3.visibility = View.GONE
            binding.rlIv4.visibility = View.GONE
            binding.vMoreQtd.visibility = View.GONE
            binding.tvMoreQtd.text = ""

            // Caps the thumbnails at four. With 6 items, positions 0 to 3 load; with 2 items, only
            // positions 0 and 1 load and the other slots stay hidden.
            if(seller.items.size >= 4){
                for(i in 0 .. 3) {
                    loadImage(i, seller)
                }
            } else {
                for(i in 0 until seller.items.size) {
                    loadImage(i, seller)
                }
            }
        }

        override fun onSpeedOptionSelected(deliverySla: CheckoutDeliverySlaViewModel) {
            // Relies on bind having set seller before any option in this holder can be chosen. The
            // outer listener receives the seller object as it was last bound.
            speedSelectListener?.onSpeedOptionSelected(seller!!, deliverySla)
        }

        private fun loadImage(position: Int, cart: CheckoutDeliverySellerViewModel){
            val imgSrc = cart.items[position].imageUrl.toString()
            when(position){
                0 ->{
                    Glide.with(itemView.context).load(imgSrc).into(binding.iv1)
                    binding.iv1.visibility = View.VISIBLE
                }
                1 ->{
                    Glide.with(itemView.context).load(imgSrc).into(binding.iv2)
                    binding.iv2.visibility = View.VISIBLE
                }
                2 ->{
                    Glide.with(itemView.context).load(imgSrc).into(binding.iv3)
                    binding.iv3.visibility = View.VISIBLE
                }
                3 ->{
                    // Only more than four items get the overlay, whose count is the number of
                    // items beyond the fourth, so 7 items show "+ 3". Tapping the overlay opens
                    // CartItensGallery with no extras.
                    if(cart.items.size > 4){
                        val qtdItens: Int = if(cart.items.size < 4){
                            4 - cart.items.size
                        }else cart.items.size - 4

                        binding.vMoreQtd.setOnClickListener {
                            itemView.context.startActivity(Intent(itemView.context,
                                CartItensGallery::class.java))
                        }

                        binding.vMoreQtd.visibility = View.VISIBLE
                        Glide.with(itemView.context).load(imgSrc).into(binding.iv4)
                        binding.rlIv4.visibility = View.VISIBLE

                        binding.tvMoreQtd.text = "+ $qtdItens"
                    }else{
                        // Exactly four items show the fourth thumbnail plainly, with the overlay
                        // hidden and its text cleared.
                        binding.vMoreQtd.visibility = View.GONE
                        binding.rlIv4.visibility = View.VISIBLE

                        binding.tvMoreQtd.text = ""
                        Glide.with(itemView.context).load(imgSrc).into(binding.iv4)
                    }


                }
            }
        }

    }

    /**
     * Outer callback that adds the seller to the single-argument selection coming from a row's
     * nested options adapter.
     */
    interface OnSpeedOptionSelectedListener {
        fun onSpeedOptionSelected(seller: CheckoutDeliverySellerViewModel,
                                  sla: CheckoutDeliverySlaViewModel)
    }

}
