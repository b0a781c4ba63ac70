/*
 * Describes a dialog parsed from JSON: title, description, cancel and confirm buttons, analytics
 * for dismissal by clicking away, and a screen view name.
 */
package com.cysario.appcea.feature.paymentInfos.data.response

import com.google.gson.annotations.SerializedName

data class DialogResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("cancelButton")
    val cancelButtonResponse: ButtonResponse,
    @SerializedName("confirmButton")
    val confirmButton: ButtonResponse,
    @SerializedName("canceledByClickingAway")
    val canceledByClickingAway: AnalyticsResponse,
    @SerializedName("screenView")
    val screenView: String
)
