/*
 * Shows up to four image thumbnails of cart items in a list and opens a gallery when a thumbnail's
 * label is tapped. Assigning itemList refreshes the whole list. Each bound holder starts a bitmap
 * load through ContentController and applies the result only if the holder still shows the same
 * item. The label on the last thumbnail counts the items beyond the fourth.
 */
package com.cysario.appcea.ui.adapter

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCartImageBinding
import com.cysario.appcea.domian.controller.ContentController
import com.cysario.appcea.domian.model.cart.deliveries.Item
import com.cysario.appcea.ui.activity.Cart.CartItensGallery
import com.cysario.appcea.util.ServerCallback
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.isNullOrEmpty

class CartItemsImageAdapter() : RecyclerView.Adapter<CartItemsImageAdapter.ItemVH>() {

    /**
     * This click handler is optional; when it is null, a tap opens CartItensGallery directly.
     */
    var listener: Listener? = null
    private val contentController = ContentController()

    /**
     * A null or empty list yields zero rows, so onBindViewHolder is never reached with a null
     * list.
     */
    var itemList: List<Item>? = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        val v = parent.inflateViewHolder(R.layout.item_cart_image)
        return ItemVH(v, viewType)
    }

    // At most four thumbnails are shown
    override fun getItemCount() = if(!itemList.isNullOrEmpty()){
        (if (itemList!!.size <= 4) itemList!!.size else 4)
    }else{
        0
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.bind(itemList!![position])
    }

    inner class ItemVH(v: View, viewType: Int) : RecyclerView.ViewHolder(v) {
        private val binding = ItemCartImageBinding.bind(v)
        /**
         * Remembers the item last bound, so a late image result can be matched against it.
         */
        private var boundItem: Item? = null

        fun bind(cartItem: Item) {
            boundItem = cartItem
            // The listener is read at tap time, so a listener set after binding is still used.
            binding.tvItemCartImage.setOnClickListener {
                listener?.let {
                    listener?.onClickOpenGallery()
                }?:run {
                    itemView.context.startActivity(
                        Intent(
                            itemView.context,
                            CartItensGallery::class.java
                        )
                    )
                }
            }
            contentController.getImageBitmap(
                itemView.context,
                cartItem.imageUrl,
                object : ServerCallback.BackImage {
                    // A failed load leaves the thumbnail and its label as they were.
                    override fun onFailure(message: String?) {}

                    override fun onSuccess(result: Bitmap?) {
                        // Holders are recycled, so a bitmap that arrives after the holder was
                        // rebound to another item fails the identity check and is dropped.
                        if (result != null && boundItem === cartItem) {
                            binding.ivItemCartImage.setImageBitmap(result)
                            // The last thumbnail shows how many items are not displayed
                            if (adapterPosition == itemCount - 1 && itemList!!.size > 4) {
                                with(binding.tvItemCartImage) {
                                    visibility = View.VISIBLE
                                    text = " + ${itemList!!.size - 4}"
                                }
                            } else {
                                binding.tvItemCartImage.visibility = View.GONE
                            }
                        }
                    }
                })
        }
    }

    interface Listener {
        fun onClickOpenGallery()
    }
}
