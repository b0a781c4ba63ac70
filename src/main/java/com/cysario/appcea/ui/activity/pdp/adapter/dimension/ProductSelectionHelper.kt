package com.cysario.appcea.ui.activity.pdp.adapter.dimension

import com.cysario.appcea.domian.model.detail.PriceDetails
import com.cysario.appcea.ui.activity.detailProduct.detail.priceSection.ProductDetailPriceSectionUiData
import com.cysario.appcea.ui.activity.pdp.service.dto.DimensionDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO

/**
 * First visible dimension named "Cor" in any letter case; null if dimensions is null or none
 * match.
 */
internal val ProductDetailDTO.colorDimension: DimensionDTO?
    get() = dimensions?.firstOrNull { it.isVisible && it.name.equals("Cor", ignoreCase = true) }

internal val ProductDetailDTO.sizeDimension: DimensionDTO?
    get() = dimensions?.firstOrNull { it.isVisible && it.name.equals("Tamanho", ignoreCase = true) }

/**
 * A null receiver or field becomes an empty string; installment always has two entries, the no-tax
 * line first.
 */
internal fun PriceDetails?.mapToProductDetailPriceSectionUiData(): ProductDetailPriceSectionUiData {
    return ProductDetailPriceSectionUiData(
        previousPrice = this?.previousPrice.orEmpty(),
        discount = this?.discount.orEmpty(),
        price = this?.price.orEmpty(),
        priceDiff = this?.priceDiff.orEmpty(),
        installment = listOf(
            this?.descriptionNoTax.orEmpty(),
            this?.descriptionWithTax.orEmpty()
        )
    )
}
