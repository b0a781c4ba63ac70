/*
 * Describes one payment info entry from JSON: type, title, description and an optional button,
 * which may itself carry a dialog.
 */
package com.cysario.appcea.feature.paymentInfos.data.response

import com.google.gson.annotations.SerializedName

data class PaymentInfoResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("button")
    val buttonResponse: ButtonResponse?
)
