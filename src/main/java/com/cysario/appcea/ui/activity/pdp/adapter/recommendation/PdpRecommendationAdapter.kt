/*
 * Shows paged product recommendations as a grid of cards with an optional header row, and turns
 * clicks into callbacks that carry the adapter position. Each model's viewType picks its view
 * holder. The DiffUtil callback treats any two models of the same view type as the same item and
 * compares their contents with equals. withLoadState wraps this adapter and a load-state footer in
 * one ConcatAdapter, and passes the append load state on to that footer.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.recommendation

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpRecommendationBinding
import com.cysario.appcea.refactoring.feature.showcase.data.ProductInstallmentInfo
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import com.cysario.appcea.util.BindingAdapterUtils
import ela.cea.app.common.util.extension.formatToCurrency
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.isVisible
import ela.cea.app.common.util.extension.orFalse

class PdpRecommendationAdapter(
    private val productClickAction: (Int, PdpRecommendationUiModel.Item) -> Unit,
    private val wishListClickAction: (Int, PdpRecommendationUiModel.Item, Boolean) -> Unit
) : PagingDataAdapter<PdpRecommendationUiModel, RecyclerView.ViewHolder>(PRODUCT_DIFF_CALLBACK) {

    companion object {
        /**
         * Because identity is only the view type, two different products that swap places are
         * diffed as changed contents in place, not as moves.
         */
        private val PRODUCT_DIFF_CALLBACK: DiffUtil.ItemCallback<PdpRecommendationUiModel> =
            object : DiffUtil.ItemCallback<PdpRecommendationUiModel>() {
                override fun areItemsTheSame(
                    oldItem: PdpRecommendationUiModel,
                    newItem: PdpRecommendationUiModel
                ): Boolean = oldItem.viewType == newItem.viewType

                override fun areContentsTheSame(
                    oldItem: PdpRecommendationUiModel,
                    newItem: PdpRecommendationUiModel
                ): Boolean = oldItem == newItem
            }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a paging placeholder, reports type 0, and onCreateViewHolder builds
        // an item card for it unless 0 is the header ordinal.
        return getItem(position)?.viewType ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the header ordinal gets the header layout; every other view type gets a product
        // card.
        return if (viewType == PdpViewType.RECOMMENDATION_HEADER.ordinal) {
            HeaderViewHolder(parent.inflateViewHolder(R.layout.item_pdp_recommendation_header))
        } else {
            ItemViewHolder(parent.inflateViewHolder(R.layout.item_pdp_recommendation))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders need no binding, and a card is bound only when the model at that position
        // is an Item.
        when (holder) {
            is ItemViewHolder -> (getItem(position) as? PdpRecommendationUiModel.Item)?.let { data ->
                holder.bind(data)
            }
        }
    }

    /**
     * Each call adds one more load state listener, so call it once per adapter.
     */
    fun withLoadState(footer: LoadStateAdapter<*>): ConcatAdapter {
        // With isolation off, both adapters share view type numbers, so they depend on drawing
        // them from the same PdpViewType ordinals.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()

        addLoadStateListener { loadState ->
            footer.loadState = loadState.append
        }

        return ConcatAdapter(config, this, footer)
    }

    /**
     * Compares by equality, so an earlier installment equal to the last one also counts as last.
     */
    fun ProductInstallmentInfo.isLast(
        installments: List<ProductInstallmentInfo>
    ) = this == installments.last()

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemPdpRecommendationBinding = ItemPdpRecommendationBinding.bind(itemView)
        // Full margin in pixels; the card's outer side gets all of it and its inner side gets
        // half.
        private val margin = itemView.context.resources.getDimensionPixelSize(R.dimen.pdp_recommendation_margin)

        fun bind(product: PdpRecommendationUiModel.Item) {
            itemView.run {
                with(binding) {
                    // Clearing the image when there is no URL keeps a recycled card from showing
                    // the previous product's image.
                    product.imageUrl?.let { imageUrl ->
                        imageViewProduct.setImageUrl(imageUrl)
                    } ?: imageViewProduct.clearImage()

                    with(textViewPriceDiscount) {
                        text = context.getString(product.discountTextResId, product.discount)
                        isVisible(product.isDiscountVisible)
                    }
                    imageViewWishlist.isSelected = product.isInWishList
                    // The position is read at click time, not at bind time, so it stays right
                    // after items shift. The callback gets the wishlist state the user asks for,
                    // which is the opposite of the state shown.
                    imageViewWishlist.setOnClickListener { view ->
                        val position = bindingAdapterPosition
                        wishListClickAction(position, product, !product.isInWishList)
                    }
                    textViewName.text = product.name
                    with(textViewOldPrice) {
                        text = context.getString(product.oldPriceResId, product.oldPrice.formatToCurrency())
                        BindingAdapterUtils.setTextStrike(this, true)
                        isVisible(product.isOldPriceVisible)
                    }
                    textViewPrice.text =
                        context.getString(product.priceResId, product.price.formatToCurrency())
                    tvColorGroupView.setup(product.colors)
                    textViewPriceDescription.isVisible(product.isDescriptionTextVisible)

                    // A pix value takes priority; the installment text is built only when pix is
                    // null.
                    textViewPriceDescription.text = product.pix?.let { pix ->
                        context.resources.getString(
                            R.string.pdp_recommendation_pix_description,
                            pix
                        )
                    } ?: setupInstallmentsDescription(product)

                    root.setOnClickListener { view ->
                        val position = bindingAdapterPosition
                        productClickAction(position, product)
                    }

                    (cardView.layoutParams as FrameLayout.LayoutParams).run {
                        // Odd positions are the right column. With a margin of 16 and position 3,
                        // start is 16 and end is 8; an even position gets start 8 and end 16. The
                        // halving uses integer division, so a margin of 15 gives 7.
                        val isOnTheRight = bindingAdapterPosition % 2 == 1
                        val halfMargin = margin / 2

                        if (isOnTheRight) {
                            marginStart = margin
                            marginEnd = halfMargin
                        } else {
                            marginStart = halfMargin
                            marginEnd = margin
                        }

                        // The params object is assigned back so the new margins take effect.
                        cardView.layoutParams = this
                    }
                }
            }
        }

        // Builds one line per installment, joined by newlines with no trailing newline. Null or
        // empty installments give an empty string. A null interest flag counts as no interest, so
        // it picks "sem".
        private fun setupInstallmentsDescription(product: PdpRecommendationUiModel.Item): String {
            var description = ""
            product.installments?.forEach { installment ->
                val descriptionComplement = itemView.resources.getString(
                    R.string.installments_description_default,
                    installment.quantity,
                    installment.value?.formatToCurrency(),
                    if (installment.hasInterestRate.orFalse()) "com" else "sem",
                    installment.type
                )
                description += descriptionComplement

                if (!installment.isLast(
                        product.installments
                    )
                ) description += "\n"
            }
            return description
        }
    }
}
