/*
 * Price text for the price section; strings default to empty and description to null.
 */
package com.cysario.appcea.ui.activity.detailProduct.detail.priceSection

data class ProductDetailPriceSectionUiData(
    val previousPrice: String = "",
    val discount: String = "",
    val price: String = "",
    val priceDiff: String = "",
    val description: List<String>? = null
)
