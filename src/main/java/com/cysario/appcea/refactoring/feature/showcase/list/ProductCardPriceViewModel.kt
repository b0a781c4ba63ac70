/*
 * Turns one Product and a discount string into the price texts and visibility flags that a product
 * card binds to; each getter reads the product again on every access.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.lifecycle.ViewModel
import com.cysario.appcea.refactoring.feature.showcase.model.Product
import ela.cea.app.common.util.extension.toVisibility

class ProductCardPriceViewModel(
    val product: Product,
    private val discount: String
) : ViewModel() {

    val priceText: String
        get() = product.price
    val oldPriceText: String
        get() = product.oldPrice
    val discountText: String
        get() = discount

    /**
     * The description and unavailable flags come from opposite values of product.available.
     */
    val descriptionVisibility: Int
        get() = product.available.toVisibility()
    val unavailableVisibility: Int
        get() = (!product.available).toVisibility()

    /**
     * Shown only when the product is available and haveDiscount() holds; oldPriceVisibility uses
     * the same test.
     */
    val discountVisibility: Int
        get() = (product.available && product.haveDiscount()).toVisibility()

    val oldPriceVisibility: Int
        get() = (product.available && product.haveDiscount()).toVisibility()

}
