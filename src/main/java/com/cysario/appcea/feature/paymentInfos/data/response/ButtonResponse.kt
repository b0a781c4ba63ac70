/*
 * Describes a button parsed from JSON: its title, an optional deeplink, its analytics data and an
 * optional dialog.
 */
package com.cysario.appcea.feature.paymentInfos.data.response

import com.google.gson.annotations.SerializedName

data class ButtonResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("analytics")
    val analyticsResponse: AnalyticsResponse,
    @SerializedName("dialog")
    val dialogResponse: DialogResponse? = null
)
