package com.cysario.appcea.refactoring.feature.showcase.data

import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.showcase.refine.data.FilterData
import com.cysario.appcea.util.CurrencyFormatter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPagingData(
    @Json(name = "pageable") val pageable: PageableData,
    @Json(name = "products") val productsList: List<ProductData>,
    @Json(name = "filters") val filters: List<FilterData>?,
    @Json(name = "sortables") val sortables: List<SortData>,
    @Json(name = "cookie") val cookie: String?,
){
    /**
     * Every product gets the same hasCeaPay flag, set after construction. price is formatted from
     * price, and priceNumeric from oldPrice. Each image URL is tagged "1x".
     */
    fun productsAsBannerMapper(hasCeaPay: Boolean) = productsList.map { productData->
        BannerMapper(
            skuId = productData.id,
            productName = productData.name,
            price = CurrencyFormatter.format(productData.price),
            link = productData.productClick,
            imgUrl = productData.images.map { BannerMapper.Image(it,"1x") },
            priceNumeric = CurrencyFormatter.format(productData.oldPrice),
            tagText = productData.discount,
            installments = productData.installments,
            colors = productData.colors
        ).apply {
            this.hasCeaPay = hasCeaPay
        }
    }
}
