/*
 * Holds the cart totals as a mutable Serializable bean. Each total is a Double that defaults to
 * 0.0, paired with a nullable String, alongside optional value and shipping lists, loyalty info
 * and a partner commission.
 */
package com.cysario.appcea.domian.model.cart

import com.google.gson.annotations.SerializedName
import com.cysario.appcea.domian.model.detail.LoyaltyPointsInfo
import java.io.Serializable

/**
 * Modelo contendo os totalizadores do carrinho
 * */
class CartTotalizersViewModel : Serializable{
    var values : ArrayList<CartResumeValueViewModel>? = null

    var itemsValue = 0.0
    var items : String? = null

    var subtotalValue = 0.0
    var subtotal : String? = null

    var discountsValue = 0.0
    var discounts : String? = null

    var shippingValue = 0.0
    var shipping : String? = null

    var taxValue = 0.0
    var tax : String? = null

    var totalValue = 0.0
    var total : String? = null

    /**
     * Gson reads and writes this field under the JSON key installmentDescriptionAndroid rather
     * than its Kotlin name.
     */
    @SerializedName("installmentDescriptionAndroid")
    var installmentDescription: String? = null

    @SerializedName("selectedInstallmentDescriptionAndroid")
    var selectedInstallmentDescriptionAndroid : String? = null

    var shippings: ArrayList<CartShippingViewModel>? = null
    var loyaltyPointsInfo: LoyaltyPointsInfo? = null
    var partnerCommission: Double? = null
}
