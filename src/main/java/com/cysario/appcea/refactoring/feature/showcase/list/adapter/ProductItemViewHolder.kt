/*
 * Turns one Product into a filled product card row. bind builds a fresh ProductCardViewModel on
 * each call and copies its display values onto the inflated card views. Clicks go back through the
 * two callbacks with the holder's position at the moment of the click. Holders come from create,
 * which inflates the card layout against the parent without attaching it.
 */
package com.cysario.appcea.refactoring.feature.showcase.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutProductCardBinding
import com.cysario.appcea.refactoring.feature.showcase.list.ProductCardViewModel
import com.cysario.appcea.refactoring.feature.showcase.model.Product
import com.cysario.appcea.refactoring.feature.showcase.model.getInstallmentsDescription
import com.cysario.appcea.util.BindingAdapterUtils

/**
 * The callbacks are fixed at construction and shared by every product this holder is later rebound
 * to.
 */
class ProductItemViewHolder(
        private val binding: LayoutProductCardBinding,
        private val productClickAction: (Int, Product) -> Unit,
        private val wishListClickAction: (Int, Product, Boolean) -> Unit,
        ): RecyclerView.ViewHolder(binding.root){

    fun bind(product: Product) {
        val discountDescription = binding.root.context.getString(R.string.discount_description, product.discount.toString())
        val productCardViewModel = ProductCardViewModel(product, discountDescription)
        binding.productSeller.text = itemView.context.getString(R.string.sold_and_delivered_by, product.sellerName)
        binding.ivItemProductCard.setImageUrl(productCardViewModel.productImage)
        // Each bind sets the selection from the stored flag, so a recycled holder does not keep
        // the previous product's wish-list state.
        binding.ivItemProductCardWishlist.isSelected = productCardViewModel.inWishList

        binding.ivItemProductCardWishlist.setOnClickListener {
            // The position and the flag are both read at click time, so later moves or flag
            // changes made through the adapter are respected. For example, a product not in the
            // wish list reports true.
            wishListClickAction(absoluteAdapterPosition, product, !product.inWishList)
        }

        binding.viewBanner.visibility = productCardViewModel.bannerVisibility
        binding.viewBanner.setProductBanner(productCardViewModel.banner)

        binding.tvItemProductCardName.text = productCardViewModel.productName

        binding.tvItemProductCardPrice.productPriceTvOldPrice.text = productCardViewModel.viewModelPrice.oldPriceText
        binding.tvItemProductCardPrice.productPriceTvOldPrice.visibility = productCardViewModel.viewModelPrice.oldPriceVisibility
        // The strike-through is applied on every bind, whether or not the old price is visible.
        BindingAdapterUtils.setTextStrike(binding.tvItemProductCardPrice.productPriceTvOldPrice, true)
        binding.tvItemProductCardPrice.productPrice.text = productCardViewModel.viewModelPrice.priceText
        binding.tvItemProductCardPrice.productPriceTvDiscount.visibility = productCardViewModel.viewModelPrice.discountVisibility
        binding.tvItemProductCardPrice.productPriceTvDiscount.text = productCardViewModel.viewModelPrice.discountText
        binding.tvItemProductCardPrice.productPriceTvUnavailable.visibility = productCardViewModel.viewModelPrice.unavailableVisibility

        val descriptionInstallment = product.getInstallmentsDescription(binding.root.context, true)

        // Setting visibility on every bind keeps a recycled row from showing an earlier product's
        // installments. When there is no description, the line is hidden.
        with(binding.tvItemProductCardPrice.productPriceTvDescription) {
            text = descriptionInstallment
            isVisible = descriptionInstallment != null
        }

        // The colour row shows only with two or more colours. A null list counts as zero and one
        // colour hides it, yet setup still receives the list in both cases.
        binding.tvItemProductCardColors.isVisible = (product.colors?.size?: 0) > 1
        binding.tvItemProductCardColors.setup(product.colors)

        // Setting the listener again replaces the earlier one, so rebinding never stacks row click
        // handlers.
        itemView.setOnClickListener { productClickAction(absoluteAdapterPosition, product) }
    }

    companion object {
        fun create(
                parent: ViewGroup,
                productClickAction: (Int, Product) -> Unit,
                wishListClickAction: (Int, Product, Boolean) -> Unit
        ): ProductItemViewHolder {

            // The parent is passed so the layout's params resolve, while attaching is left to
            // RecyclerView.
            val view = LayoutProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductItemViewHolder(view, productClickAction, wishListClickAction)
        }
    }
}
