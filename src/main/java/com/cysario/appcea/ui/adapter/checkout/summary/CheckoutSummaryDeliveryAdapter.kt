/*
 * Lists every seller of every delivery channel as one flat list for the checkout summary, grouping
 * rows visually by channel. Assigning deliveries flattens the channels into sellers and links each
 * seller back to its channel. bind then uses that link to compare a row with its neighbours.
 * Tapping a row or its change button opens CheckoutDeliveryActivity through the context given to
 * the constructor.
 */
package com.cysario.appcea.ui.adapter.checkout.summary

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemSummaryDeliveryListBinding
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySellerViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliveryViewModel
import com.cysario.appcea.ui.activity.checkout.checkoutDelivery.CheckoutDeliveryActivity
import com.cysario.appcea.util.setDebounceClick
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.show

class CheckoutSummaryDeliveryAdapter(private val mContext: Context) :
    RecyclerView.Adapter<CheckoutSummaryDeliveryAdapter.ItemVH>() {

    interface Listener {
        fun onClickSeeItems(items: CheckoutDeliverySellerViewModel)
    }

    var listener: Listener? = null

    /**
     * Rebuilds sellers in channel order and sets each seller's deliveryChannel, so two channels
     * with 2 and 1 sellers give [a1, a2, b1]. Null gives an empty list. Notifying only after the
     * rebuild keeps getItemCount in step with the new rows.
     */
    var deliveries: List<CheckoutDeliveryViewModel>? = ArrayList()
        set(value) {
            field = value
            sellers = mutableListOf()
            value?.forEach { checkoutDeliveryViewModel ->
                for (seller in checkoutDeliveryViewModel.sellers) {
                    seller.deliveryChannel = checkoutDeliveryViewModel
                }
                (sellers as MutableList<CheckoutDeliverySellerViewModel>).addAll(
                    checkoutDeliveryViewModel.sellers
                )
            }
            notifyDataSetChanged()
        }

    /**
     * Filled by the deliveries setter; assigning it directly does not notify the adapter.
     */
    var sellers: List<CheckoutDeliverySellerViewModel> = ArrayList()

    override fun getItemCount(): Int = sellers.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.bind(sellers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH =
        ItemVH(parent.inflateViewHolder(R.layout.item_summary_delivery_list), viewType)

    inner class ItemVH(v: View, viewType: Int) :
        RecyclerView.ViewHolder(v) {

        private val binding = ItemSummaryDeliveryListBinding.bind(itemView)

        private lateinit var seller: CheckoutDeliverySellerViewModel

        init {
            // Registered once per holder, since the button's action does not depend on which
            // seller is bound.
            binding.btItemSummaryDeliveryDetailChange.setDebounceClick {
                onClickChange()
            }
        }

        fun onClickChange() {
            mContext.startActivity(
                Intent(
                    mContext,
                    CheckoutDeliveryActivity::class.java
                )
            )
        }

        fun bind(seller: CheckoutDeliverySellerViewModel) {

            this.seller = seller
            // Set again on every bind, replacing the listener left on this recycled view.
            itemView.setOnClickListener {
                onClickChange()
            }

            // The channel title is shown only on the first seller of each delivery channel
            when {
                adapterPosition == 0 -> {
                    binding.tvItemSummaryDeliveryDetailTitle.visibility = View.VISIBLE
                    binding.tvItemSummaryDeliveryDetailTitle.text =
                        seller.deliveryChannel?.deliveryChannelName
                }
                // Compares channel codes with the previous row, so for [a1, a2, b1] only rows 0
                // and 2 show a title. If this row's code is null the comparison yields null rather
                // than false, and the title is hidden.
                seller.deliveryChannel?.deliveryChannel?.equals(sellers[adapterPosition - 1].deliveryChannel?.deliveryChannel) == false -> {
                    binding.tvItemSummaryDeliveryDetailTitle.visibility = View.VISIBLE
                    binding.tvItemSummaryDeliveryDetailTitle.text =
                        seller.deliveryChannel?.deliveryChannelName
                }
                else -> binding.tvItemSummaryDeliveryDetailTitle.visibility = View.GONE
            }

            // The change button is shown only on the last home-delivery seller of its channel
            var needsToChange: Boolean
            // Only home delivery can show the button. It appears on the last row, or where the
            // next row belongs to another channel, so with a home channel in [a1, a2, b1] only a2
            // shows it.
            val isHomeDelivery = seller.deliveryChannel?.deliveryChannel == "homeDelivery"
            when {
                isHomeDelivery -> {
                    when {
                        sellers.size - 1 == adapterPosition -> needsToChange = true
                        sellers.size - 1 <= adapterPosition -> needsToChange = false
                        else -> needsToChange =
                            seller.deliveryChannel?.deliveryChannel != sellers[adapterPosition + 1].deliveryChannel?.deliveryChannel
                    }
                    binding.btItemSummaryDeliveryDetailChange.visibility =
                        if (needsToChange) View.VISIBLE else View.GONE
                }
                else -> binding.btItemSummaryDeliveryDetailChange.visibility = View.GONE
            }

            // Store pickup shows the store name and its shipping estimate. Every other channel
            // shows the selected option's estimate and price instead.
            if (seller.deliveryChannel?.isStoreDelivery() == true) {
                binding.tvItemSummaryDeliveryStoreName.visibility = View.VISIBLE
                binding.tvItemSummaryDeliveryDetailHomeType.visibility = View.GONE
                binding.tvItemSummaryDeliveryDetailSpeed.text = seller.storeInfo?.shippingEstimate
                binding.tvItemSummaryDeliveryStoreName.text = seller.storeInfo?.friendlyName
            } else {
                binding.tvItemSummaryDeliveryDetailHomeType.visibility = View.VISIBLE
                binding.tvItemSummaryDeliveryStoreName.visibility = View.GONE
                val selectedSla = seller.deliveryOptions?.selectedSla
                // Forces the title visible and replaces the channel name with the option name,
                // overriding the title choice made above for non-store rows.
                binding.tvItemSummaryDeliveryDetailTitle.show()
                binding.tvItemSummaryDeliveryDetailTitle.text = selectedSla?.sla
                binding.tvItemSummaryDeliveryDetailSpeed.text = selectedSla?.shippingEstimateFormated
                binding.tvItemSummaryDeliveryDetailHomeType.text = selectedSla?.price
            }

            // With more than one channel, the title is rewritten once more with a fixed label and
            // the option name, and the seller name is shown below it.
            if (deliveries!!.size > 1) {
                val selectedSla = seller.deliveryOptions?.selectedSla
                binding.tvItemSummaryDeliveryDetailTitle.text =
                    "Tipo de entrega: ${selectedSla?.sla}"
                binding.tvEntreguePor.show()
                binding.tvEntreguePor.text =
                    "Entregue por: ${seller.sellerInfo?.name}"
            } else {
                binding.tvEntreguePor.visibility = View.GONE
            }
        }

    }
}
