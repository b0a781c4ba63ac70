/*
 * Holds the action, label and category of an analytics event, as keyed in the JSON.
 */
package com.cysario.appcea.feature.paymentInfos.data.response

import com.google.gson.annotations.SerializedName

data class AnalyticsResponse(
    @SerializedName("action")
    val action: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("category")
    val category: String
)
