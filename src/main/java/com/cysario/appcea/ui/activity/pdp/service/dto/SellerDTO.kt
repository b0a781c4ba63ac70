/*
 * Carries one seller's identity, policies, logo and prices as a Parcelable value; the seller type
 * and the isCea check are derived from sellerId alone through SellerUtil.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable

import com.cysario.appcea.ui.activity.pdp.util.SellerUtil

import kotlinx.parcelize.Parcelize

@Parcelize
data class SellerDTO(
    val sellerId: String,
    val sellerName: String,
    val description: String? = null,
    val exchangeReturnPolicy: String? = null,
    val deliveryPolicy: String? = null,
    val urlLogo: String? = null,
    val priceDiscountValue: Double = 0.0,
    val priceDiscountText: String? = null,
    val unitPriceValue: Double = 0.0,
    val unitPriceText: String? = null
) : Parcelable {

    fun getSellerType(): String? {
        return SellerUtil.getSellerType(sellerId)
    }

    fun isCea(): Boolean {
        return SellerUtil.isCea(sellerId)
    }
}
