/*
 * Converts between the mutable SellerViewModel and the immutable SellerDTO, copying the same ten
 * fields in each direction so a seller can pass from one form to the other and back.
 */
@file:JvmName("SellerDTOKt")

package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.SellerViewModel

/**
 * Nullable fields are passed through unchanged, so a null in the view model stays null in the DTO.
 */
fun SellerViewModel.toDto(): SellerDTO {
    return SellerDTO(
        sellerId = sellerId,
        sellerName = sellerName,
        description = description,
        exchangeReturnPolicy = exchangeReturnPolicy,
        deliveryPolicy = deliveryPolicy,
        urlLogo = urlLogo,
        priceDiscountValue = priceDiscountValue,
        priceDiscountText = priceDiscountText,
        unitPriceValue = unitPriceValue,
        unitPriceText = unitPriceText
    )
}

fun SellerDTO.toLegacySellerModel(): SellerViewModel {
    // Builds a new instance with the no-argument constructor and sets its properties in place;
    // also returns that same filled instance.
    return SellerViewModel().also {
        it.sellerId = sellerId
        it.sellerName = sellerName
        it.description = description
        it.exchangeReturnPolicy = exchangeReturnPolicy
        it.deliveryPolicy = deliveryPolicy
        it.urlLogo = urlLogo
        it.priceDiscountValue = priceDiscountValue
        it.priceDiscountText = priceDiscountText
        it.unitPriceValue = unitPriceValue
        it.unitPriceText = unitPriceText
    }
}
