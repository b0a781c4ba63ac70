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
     * Every product gets the same hasCeaPay flag, set after construction. subtitle is the formatted
     * price (the card's price line), and oldPrice the formatted oldPrice. Each image URL is tagged "1x".
     */
    fun productsAsBannerMapper(hasCeaPay: Boolean) = productsList.map { productData->
        BannerMapper(
            id = productData.id,
            title = productData.name,
            subtitle = CurrencyFormatter.format(productData.price),
            link = productData.productClick,
            imageList = productData.images.map { BannerMapper.Image(it,"1x") },
            oldPrice = CurrencyFormatter.format(productData.oldPrice),
            discount = productData.discount,
            installmentsDescription = productData.installments,
            productColors = productData.colors
        ).apply {
            this.hasCeaPay = hasCeaPay
        }
    }
}
