/*
 * Describes one showcase product parsed from JSON by Moshi, with prices, discount, installment
 * options, availability, seller, an optional banner and the color and size choices.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.cysario.appcea.ui.activity.pdp.service.dto.showcase.ColorDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, name, images, price, oldPrice, discount and available are non-null with no default, so every
 * construction must supply them; seller is nullable yet also has no default, while
 * isCashPriceFocused falls back to false.
 */
@JsonClass(generateAdapter = true)
data class ProductData(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "images") val images: List<String>,
    @Json(name = "price") val price: Float,
    @Json(name = "oldPrice") val oldPrice: Float,
    @Json(name = "discount") val discount: Int,
    @Json(name = "installment") val installment: InstallmentData? = null,
    @Json(name = "installments") val installments: List<ProductInstallmentInfo>? = null,
    @Json(name = "available") val available: Boolean,
    @Json(name = "tag") val tag: String? = null,
    @Json(name = "banner") val banner: ProductBannerData? = null,
    @Json(name = "productClick") val productClick: String? = null,
    @Json(name = "isCashPriceFocused") val isCashPriceFocused: Boolean = false,
    @Json(name = "seller") val seller: SellerData?,
    @Json(name = "pix") val pix: Float? = null,
    @Json(name = "colors") val colors: List<ColorDTO>? = null,
    @Json(name = "sizes") val sizes: List<ProductSize>? = null,
)
