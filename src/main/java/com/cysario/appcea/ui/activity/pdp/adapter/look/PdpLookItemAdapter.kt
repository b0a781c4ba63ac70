/*
 * Renders the horizontal list of look items as a ListAdapter, so callers pass whole lists through
 * submitList and DiffUtil works out the changes with the comparator below. Each bound holder wires
 * its image, wishlist and open-look clicks to the constructor callbacks, passing the item and its
 * current adapter position. updateFavorite changes the product item in place and then notifies
 * that row itself.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.look

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpLookItemBinding
import com.cysario.appcea.restruct.util.extensions.view.setOnClickListenerWithThrottle
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import com.cysario.appcea.util.BindingAdapterUtils
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.isVisible

class PdpLookItemAdapter(
    private val imageClickAction: (List<String>) -> Unit,
    private val openBuyLookAction: (Int, PdpLookUiModel.Item) -> Unit,
    private val wishListClickAction: (Int, PdpLookUiModel.Item) -> Unit
) : ListAdapter<PdpLookUiModel.Item, PdpLookItemAdapter.ViewHolder>(LOOK_DIFF_CALLBACK) {

    /**
     * Every row uses the same layout, so one constant type is enough.
     */
    override fun getItemViewType(position: Int) = PdpViewType.LOOK_ITEM.ordinal

    fun updateFavorite(newValue: Boolean) {
        // indexOfFirst gives -1 when no item is the page's product, and getOrNull(-1) is null, so
        // nothing is changed.
        val productPosition = currentList.indexOfFirst { it.isPdpProduct }
        currentList.getOrNull(productPosition)?.let {
            // The same object stays in currentList, so no diff can see this change, and the
            // explicit notify below is what rebinds the row.
            it.isInWishlist = newValue
            notifyItemChanged(productPosition)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_look_item))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPdpLookItemBinding.bind(itemView)

        fun bind(uiModel: PdpLookUiModel.Item) {
            binding.run {
                // Only the first URL is displayed, and an empty list leaves the image untouched,
                // while a click still passes the whole list.
                val imageUrl = uiModel.imageUrls.firstOrNull()
                imageUrl?.let { imageViewLook.setImageUrl(it) }
                imageViewLook.setOnClickListenerWithThrottle { imageClickAction(uiModel.imageUrls) }

                textViewLookTitle.text = uiModel.productName

                val showFullPrice = uiModel.fullPrice != null
                // A null fullPrice hides the struck-through price and shows only the discounted
                // one.
                if (showFullPrice) {
                    textViewLookFullPrice.text = uiModel.fullPrice
                }
                textViewLookFullPrice.isVisible(showFullPrice)
                BindingAdapterUtils.setTextStrike(textViewLookFullPrice, true)
                textViewLookDiscountedPrice.text = uiModel.discountedPrice

                // Fills the installment string with the quantity and the value, in that order.
                textViewLookInstallments.text = itemView.context.getString(
                    R.string.pdp_look_installments,
                    uiModel.installmentQuantity,
                    uiModel.installmentValue
                )
                imageViewWishlist.isSelected = uiModel.isInWishlist
                imageViewWishlist.setOnClickListenerWithThrottle {
                    // The position is read at click time, so it reflects moves since binding, and
                    // it can be NO_POSITION if the row is being removed.
                    wishListClickAction(bindingAdapterPosition, uiModel)
                }
                buttonOpenLook.setOnClickListenerWithThrottle {
                    openBuyLookAction(bindingAdapterPosition, uiModel)
                }
            }
        }
    }

    companion object {
        private val LOOK_DIFF_CALLBACK = object : DiffUtil.ItemCallback<PdpLookUiModel.Item>() {
            // Both checks use equals, so any change to an item's fields makes it a different item,
            // and DiffUtil issues a removal and an insertion instead of a change.
            override fun areItemsTheSame(
                oldItem: PdpLookUiModel.Item,
                newItem: PdpLookUiModel.Item
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: PdpLookUiModel.Item,
                newItem: PdpLookUiModel.Item
            ) = oldItem == newItem
        }
    }
}
