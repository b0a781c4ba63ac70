/*
 * Holds the data for the price row; both parts default to null, and the row needs price set.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.price

import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentMethodsModel
import com.cysario.appcea.ui.activity.detailProduct.detail.priceSection.ProductDetailPriceSectionUiData

data class PdpPriceUiModel(
    val price: ProductDetailPriceSectionUiData? = null,
    val paymentMethodsModel: PaymentMethodsModel? = null
)
