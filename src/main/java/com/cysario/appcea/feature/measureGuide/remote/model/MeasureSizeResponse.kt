/*
 * One size, identified by its attribute string, with the measurements listed for it within a
 * range.
 */
package com.cysario.appcea.feature.measureGuide.remote.model

import com.google.gson.annotations.SerializedName

data class MeasureSizeResponse(
    @SerializedName("attribute")
    val attribute: String,

    @SerializedName("measurements")
    val measurements: List<MeasurementValueResponse>
)
