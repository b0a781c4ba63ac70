/*
 * Shows each item of a CartModel as a row in a RecyclerView, with image, name, seller, size,
 * quantity controls, prices, an optional message and optional delivery options. Assigning itemList
 * redraws every row, and CartVH.bind fills one row and wires its buttons. Quantity and removal
 * taps go to mCartListener, and tapping the image or title opens PdpActivity. Delivery-option
 * events from a nested CartItemDeliveryOptionAdapter are passed to onDeliveryOptionSelected
 * together with the row's item. isSelfCheckout and each item's editable flag decide which controls
 * are shown and enabled.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCartRowBinding
import com.cysario.appcea.domian.model.cart.CartItemDeliveryOptionsViewModel
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.adapter.cart.CartItemDeliveryOptionAdapter
import com.cysario.appcea.util.CurrencyFormatter

import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.isNullOrEmpty
import ela.cea.app.common.util.extension.loadImage

class CartAdapter : RecyclerView.Adapter<CartAdapter.CartVH>() {

    /**
     * The cart being shown; null means an empty list, because getItemCount then returns 0.
     */
    var itemList: CartModel? = null
        set(value) {
            field = value
            // Refreshes the whole list on every assignment, even if the same object is set again.
            notifyDataSetChanged()
        }

    /**
     * Gets add, subtract and remove requests from the rows; while null, those taps do nothing.
     */
    var mCartListener: CartListener? = null
    /**
     * When true, every row hides its add-item control; the remove and subtract controls stay
     * visible.
     */
    var isSelfCheckout: Boolean = false

    var onDeliveryOptionSelected: OnDeliveryOptionSelectedListener? = null

    /**
     * One field shared by all view holders. Each bind that shows delivery options replaces it with
     * a new adapter, so it refers to the adapter of the last row bound that way.
     */
    private var mDeliveryOptionAdapter = CartItemDeliveryOptionAdapter()

    override fun getItemCount(): Int {
        // Returns 0 when either the cart or its item list is null, so onBindViewHolder is only
        // called while items exist.
        return itemList?.items?.size ?: 0
    }

    override fun onBindViewHolder(holder: CartVH, position: Int) {
        // The non-null assertion relies on getItemCount having reported a non-empty list for this
        // position.
        holder.bind(itemList?.items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartVH =
        CartVH(parent.inflateViewHolder(R.layout.item_cart_row), viewType)

    interface CartListener {
        fun addItemProduct(item: CartItemModel)
        fun subtractItemProduct(item: CartItemModel)
        fun removeProduct(item: CartItemModel)
    }

    inner class CartVH(view: View, viewType: Int) : RecyclerView.ViewHolder(view) {

        /**
         * Set at the start of bind and read by the click handlers, so a click can only reach them
         * after bind has run.
         */
        private lateinit var cartItem: CartItemModel
        private val binding = ItemCartRowBinding.bind(this.itemView)

        private fun onClickAddItem() {
            mCartListener?.addItemProduct(cartItem)
        }

        private fun onClickGoToDetail() {
            itemView.context.startActivity(
                PdpActivity.newIntent(itemView.context, cartItem.productId.toString())
            )
        }

        private fun onClickRemoveProduct() {
            mCartListener?.removeProduct(cartItem)
        }

        private fun onClickSubstractItem() {
            mCartListener?.subtractItemProduct(cartItem)
        }

        /**
         * Views are recycled, so every visibility, enabled state, text and listener is set again
         * on each call; a branch that leaves one unset would keep the previous item's value.
         */
        fun bind(cartItemViewModel: CartItemModel) {
            cartItem = cartItemViewModel
            this.binding.ivProduct.loadImage(cartItemViewModel.imageUrl, requestOptions = RequestOptions().fitCenter())
            binding.tvItemCartMessage.isGone = true
            this.binding.tvTitle.text = cartItemViewModel.name
            this.binding.tvSeller.text =
                "Vendido e entregue por: " + cartItemViewModel.seller?.sellerName
            this.binding.tvQtd.text = cartItemViewModel.quantity.toString()
            this.binding.vAddItem.isVisible = !isSelfCheckout

            if (cartItemViewModel.skuName?.isNotEmpty() == true) {
                val spannable = SpannableString(
                    "Tamanho: " + cartItemViewModel.skuName
                )
                // Offset 9 is the length of the "Tamanho: " label, so only the size value is bold
                // and black.
                spannable.setSpan(StyleSpan(Typeface.BOLD), 9, spannable.length, 0)
                spannable.setSpan(ForegroundColorSpan(Color.BLACK), 9, spannable.length, 0)
                binding.tvSize.text = spannable
            } else {
                // Clearing the text keeps a recycled row from showing the previous item's size.
                binding.tvSize.text = null
            }

            // Items that cannot be edited lose the remove button and have both quantity controls
            // disabled.
            if (!cartItemViewModel.editable) {
                binding.btRemove.isGone = true
                binding.vRemoveItem.isEnabled = false
                binding.btRemoveItem.isEnabled = false

                binding.vAddItem.isEnabled = false
                binding.btAddItem.isEnabled = false
            } else {
                binding.btRemove.isVisible = true
                // Subtracting is only allowed above one unit: quantity 1 disables it, quantity 2
                // enables it.
                binding.vRemoveItem.isEnabled = cartItemViewModel.quantity > 1

                binding.vAddItem.isEnabled = true
                // The buttons follow the enabled state of their container views.
                binding.btRemoveItem.isEnabled = binding.vRemoveItem.isEnabled
                binding.btAddItem.isEnabled = binding.vAddItem.isEnabled
            }

            val formattedListPrice = CurrencyFormatter.format(cartItemViewModel.listPrice)
            val formattedPrice = CurrencyFormatter.format(cartItemViewModel.price)
            val formattedDiscount = CurrencyFormatter.format(cartItemViewModel.discount)


            // Takes the discount layout only when the list price is strictly higher. For example,
            // listPrice 100 and price 80 show a struck-out "De:" price, a bold "Por:" price and
            // the discount message; equal prices take the else branch.
            if (cartItemViewModel.listPrice > cartItemViewModel.price) {

                val formattedListPriceText = "De: $formattedListPrice"
                val formattedPriceText = "Por: $formattedPrice"
                val spannableListPrice = SpannableString(formattedListPriceText)
                // Offset 4 skips the "De: " label, and offset 5 on the price skips "Por: ", so
                // only the amounts are styled.
                spannableListPrice.setSpan(StrikethroughSpan(), 4, formattedListPriceText.length, 0)
                spannableListPrice.setSpan(RelativeSizeSpan(1.3f), 4, formattedListPriceText.length, 0)
                spannableListPrice.setSpan(ForegroundColorSpan(Color.BLACK), 4, formattedListPriceText.length, 0)
                val spannablePrice = SpannableString(formattedPriceText)
                spannablePrice.setSpan(StyleSpan(Typeface.BOLD), 5, formattedPriceText.length, 0)
                spannablePrice.setSpan(RelativeSizeSpan(1.3f), 5, formattedPriceText.length, 0)
                spannablePrice.setSpan(ForegroundColorSpan(Color.BLACK), 5, formattedPriceText.length, 0)

                binding.tvPrice.text = spannableListPrice
                binding.tvPrice.isVisible = true
                binding.tvPriceDiscount.text = spannablePrice
                binding.tvDiscountMessage.isVisible = true
                binding.tvDiscountMessage.text =
                    itemView.context.getString(
                        R.string.value_discount,
                        formattedDiscount
                    )
                // Keeps the current typeface family and only adds bold.
                binding.tvDiscountMessage.setTypeface(binding.tvDiscountMessage.typeface, Typeface.BOLD)
            } else {
                binding.tvDiscountMessage.isGone = true
                binding.tvPrice.isGone = true
                // With no discount, only the selling price is shown, at 1.5 times size with no
                // label.
                val spannablePrice = SpannableString(formattedPrice)
                spannablePrice.setSpan(StyleSpan(Typeface.BOLD), 0, formattedPrice.length, 0)
                spannablePrice.setSpan(RelativeSizeSpan(1.5f), 0, formattedPrice.length, 0)
                spannablePrice.setSpan(ForegroundColorSpan(Color.BLACK), 0, formattedPrice.length, 0)
                binding.tvPriceDiscount.text = spannablePrice
            }

            val message = cartItemViewModel.message
            if (!message.isNullOrEmpty()) {
                binding.tvItemCartMessage.isVisible = true
                binding.tvItemCartMessage.text = cartItemViewModel.message
                // messageColor must be a color string that Color.parseColor accepts, otherwise the
                // call throws.
                binding.tvItemCartMessage.setTextColor(
                    Color.parseColor(cartItemViewModel.messageColor)
                )
            } else {
                binding.tvItemCartMessage.isGone = true
            }

            // Rows with delivery options get a new layout manager and a new nested adapter on
            // every bind, so options from a recycled row are replaced and not merged.
            if (cartItemViewModel.deliveryOptions.isNullOrEmpty().not()) {
                binding.vContentDelivery.isVisible = true
                binding.rvDeliveryOptions.layoutManager = LinearLayoutManager(itemView.context)
                mDeliveryOptionAdapter = CartItemDeliveryOptionAdapter()
                binding.rvDeliveryOptions.adapter = mDeliveryOptionAdapter
                mDeliveryOptionAdapter.itemList = cartItemViewModel.deliveryOptions
                // Both callbacks close over this bind's item, so every event reports the cart item
                // that owns the option.
                mDeliveryOptionAdapter.onDeliveryOptionSelectedListener = 
                    object :
                        CartItemDeliveryOptionAdapter.OnDeliveryOptionSelectedListener {
                        override fun changeStore() {
                            onDeliveryOptionSelected?.changeStore(cartItemViewModel)
                        }

                        override fun onDeliveryOptionSelected(
                            cartItemDeliveryOption: CartItemDeliveryOptionsViewModel
                        ) {
                            onDeliveryOptionSelected?.onDeliveryOptionSelected(
                                cartItemViewModel,
                                cartItemDeliveryOption
                            )
                        }
                    }
                
            } else {
                // Hides the whole delivery block for items with a null or empty option list.
                binding.vContentDelivery.isGone = true
            }

            // Setting listeners again on each bind replaces the previous ones, and the handlers
            // read cartItem at tap time.
            binding.btRemove.setOnClickListener {
                onClickRemoveProduct()
            }
            binding.btAddItem.setOnClickListener {
                onClickAddItem()
            }
            binding.btRemoveItem.setOnClickListener {
                onClickSubstractItem()
            }
            binding.ivProduct.setOnClickListener {
                onClickGoToDetail()
            }
            binding.tvTitle.setOnClickListener {
                onClickGoToDetail()
            }
        }
    }

    /**
     * Implemented by the screen that hosts the cart. It gets the chosen option or a store change
     * request together with the cart item it belongs to.
     */
    interface OnDeliveryOptionSelectedListener {
        fun onDeliveryOptionSelected(
            cartItem: CartItemModel,
            cartItemDeliveryOption: CartItemDeliveryOptionsViewModel
        )

        fun changeStore(cartItem: CartItemModel)
    }
}
