/*
 * One range of the guide, holding its sizes and a guide URL, each read from the JSON key of the
 * same name.
 */
package com.cysario.appcea.feature.measureGuide.remote.model

import com.google.gson.annotations.SerializedName

data class MeasureRangeResponse(
    @SerializedName("range")
    val range: String,
    @SerializedName("sizes")
    val sizes: List<MeasureSizeResponse>,
    @SerializedName("measurementsGuideUrl")
    val measurementsGuideUrl: String,
)
