/*
 * Gson model of the payment methods payload: an enable flag plus settings holding a navigation
 * button, main and other payment methods, and texts.
 */
package com.cysario.appcea.feature.paymentInfos.data.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodsResponse(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("settings") val settings: Settings
) {
    data class Settings(
        @SerializedName("navigationButton") val button: ButtonResponse,
        @SerializedName("mainPaymentMethod") val mainPaymentMethod: PaymentInfoResponse?,
        @SerializedName("otherPaymentMethodsText") val otherPaymentMethodsText: String,
        @SerializedName("otherPaymentMethods") val otherPaymentMethods: List<PaymentInfoResponse>,
        @SerializedName("termsText") val termsText: String?,
    )
}
