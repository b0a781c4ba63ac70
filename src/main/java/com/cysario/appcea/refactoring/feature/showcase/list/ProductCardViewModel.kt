/*
 * Exposes a Product's image, name, banner, tag and wishlist state for a product card, and passes
 * the same product and discount text to a ProductCardPriceViewModel for the price area.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.lifecycle.ViewModel
import com.cysario.appcea.refactoring.feature.showcase.model.Product
import com.cysario.appcea.refactoring.feature.showcase.model.ProductBanner
import ela.cea.app.common.util.extension.toVisibility

class ProductCardViewModel(
    private val product: Product,
    discountText: String
) : ViewModel(){

    /**
     * first() throws if the product has no images.
     */
    val productImage: String
        get() = product.images.first()
    val productName: String
        get() = product.name
    val bannerVisibility: Int
        get() = (product.banner != null).toVisibility()
    val banner: ProductBanner?
        get() = product.banner
    /**
     * A null, empty or whitespace-only tag counts as absent here.
     */
    val tagVisibility: Int
        get() = (!product.tag.isNullOrBlank()).toVisibility()
    /**
     * Gives an empty string for a null tag, so binding never receives null.
     */
    val tag: String
        get() = product.tag ?: ""
    val inWishList: Boolean
        get() = product.inWishList
    /**
     * Unlike the getters, this is created once, when the card view model is built.
     */
    val viewModelPrice = ProductCardPriceViewModel(product, discountText)
}
