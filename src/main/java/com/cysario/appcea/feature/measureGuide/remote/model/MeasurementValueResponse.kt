/*
 * A single measure and value pair, both kept as the strings received.
 */
package com.cysario.appcea.feature.measureGuide.remote.model

import com.google.gson.annotations.SerializedName

data class MeasurementValueResponse(
    @SerializedName("measure")
    val measure: String,
    @SerializedName("value")
    val value: String,
)
