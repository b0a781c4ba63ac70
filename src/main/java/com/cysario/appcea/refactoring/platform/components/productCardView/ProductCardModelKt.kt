/*
 * Maps showcase data onto card display models, turning numbers into currency text and null seller,
 * image or installment data into empty strings or an empty list.
 */
package com.cysario.appcea.refactoring.platform.components.productCardView

import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.showcase.data.ProductData
import com.cysario.appcea.refactoring.feature.showcase.data.ProductInstallmentInfo
import com.cysario.appcea.ui.activity.pdp.util.SellerUtil

import ela.cea.app.common.util.extension.formatToCurrency

/**
 * A null type or value becomes an empty string, and quantity is passed through toString as is.
 */
fun ProductInstallmentInfo.toModel(): ProductInstallmentModel {
    return ProductInstallmentModel(
        this.type.orEmpty(),
        this.quantity.toString(),
        this.value?.formatToCurrency(false).orEmpty()
    )
}

fun ProductData.toModel(): ProductCardModel {
    return ProductCardModel(
        id = this.id,
        imgUrl = this.images.firstOrNull() ?: "",
        name = this.name,
        oldPrice = if(this.oldPrice == this.price) "" else this.oldPrice.formatToCurrency(false),
        oldPriceResId = R.string.product_recommendations_old_price,
        price = this.price.formatToCurrency(false),
        priceResId = R.string.product_recommendations_price,
        sellerName = this.seller?.name.orEmpty(),
        sellerType = SellerUtil.getSellerType(this.seller?.id).orEmpty(),
        isFavorite = false,
        discountPercentage = this.discount.toString(),
        discountPercentageResId = R.string.pdp_recommendation_discount_description,
        installments = this.installments?.map {
            it.toModel()
        } ?: emptyList(),
        colors = this.colors,
        available = this.available
    )
}
