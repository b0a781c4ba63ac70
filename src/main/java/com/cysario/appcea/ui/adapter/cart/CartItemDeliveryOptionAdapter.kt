/*
 * Lists the delivery options of a cart item as radio-style rows; the chosen store and a
 * change-store link appear only on a selected store-type option. Taps go to
 * onDeliveryOptionSelectedListener: a row tap reports its option only when it is not already
 * selected, and the link calls changeStore. The adapter never changes a selection itself; a new
 * selection shows only once a new itemList is assigned, since that setter redraws all rows.
 */
package com.cysario.appcea.ui.adapter.cart

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCartDeliveryOptionBinding
import com.cysario.appcea.domian.model.cart.CartItemDeliveryOptionsViewModel
import com.cysario.appcea.util.setDebounceClick
import ela.cea.app.common.util.extension.inflateViewHolder

class CartItemDeliveryOptionAdapter : RecyclerView.Adapter<CartItemDeliveryOptionAdapter.ItemVH>() {


    inner class ItemVH(v: View, viewType: Int) : RecyclerView.ViewHolder(v) {

        /**
         * Created on first use, which is the click setup in init.
         */
        private val binding by lazy {
            ItemCartDeliveryOptionBinding.bind(v)
        }

        init {
            // Wired once per holder rather than on every bind, since changing the store needs no
            // row data.
            binding.tvItemCartDeliveryOptionChangeStore.setDebounceClick {
                this.onClickChangeStore()
            }
        }

        fun bind(cartItemDeliveryOption: CartItemDeliveryOptionsViewModel) {

            this.binding.tvItemCartDeliveryOptionName.text = cartItemDeliveryOption.name
            // Uses selectedInfo's estimate when selectedInfo is present, else the option's own
            // shippingEstimate.
            this.binding.tvItemCartDeliveryOptionDesc.text =
                cartItemDeliveryOption.selectedInfo.let { info ->
                    if (info != null) info.shippingEstimate
                    else cartItemDeliveryOption.shippingEstimate
                }

            this.binding.ivItemCartDeliveryOptionCheck.setImageResource(
                if (cartItemDeliveryOption.selected)
                    R.drawable.ic_radio_selecionado
                else
                    R.drawable.ic_radio
            )

            // Store details and the link are hidden for any option that is not both store type and
            // selected, so reused rows never keep them.
            if (cartItemDeliveryOption.isStoreType() && cartItemDeliveryOption.selected) {
                this.binding.vItemCartDeliveryOptionStore.visibility = View.VISIBLE
                this.binding.tvItemCartDeliveryOptionStore.text =
                    cartItemDeliveryOption.selectedInfo?.store

                this.binding.tvItemCartDeliveryOptionChangeStore.visibility = View.VISIBLE

            } else {
                this.binding.vItemCartDeliveryOptionStore.visibility = View.GONE
                this.binding.tvItemCartDeliveryOptionChangeStore.visibility = View.GONE
            }

            this.itemView.setOnClickListener {
                selectDeliveryOption(
                    cartItemDeliveryOption,
                    this@CartItemDeliveryOptionAdapter,
                    it
                )
            }

        }

        private fun selectDeliveryOption(
            model: CartItemDeliveryOptionsViewModel,
            adapter: CartItemDeliveryOptionAdapter,
            v: View
        ) {
            // A tap on an already selected option does nothing, so the listener hears only about
            // real changes.
            if (!model.selected) adapter.onDeliveryOptionSelectedListener?.onDeliveryOptionSelected(
                model
            )
        }

        fun onClickChangeStore() {
            this@CartItemDeliveryOptionAdapter.onDeliveryOptionSelectedListener?.changeStore()
        }

    }


    interface OnDeliveryOptionSelectedListener {
        fun onDeliveryOptionSelected(cartItemDeliveryOption: CartItemDeliveryOptionsViewModel)
        fun changeStore()
    }


    var onDeliveryOptionSelectedListener: OnDeliveryOptionSelectedListener? = null


    /**
     * Null is allowed: getItemCount then returns 0, so onBindViewHolder is never called and its !!
     * is not reached.
     */
    var itemList: List<CartItemDeliveryOptionsViewModel>? = ArrayList()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return this.itemList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.bind(this.itemList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            parent.inflateViewHolder(R.layout.item_cart_delivery_option),
            viewType
        )
    }

}
