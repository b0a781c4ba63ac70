/*
 * Top-level measurement guide reply, made of a list of size ranges and three texts.
 */
package com.cysario.appcea.feature.measureGuide.remote.model

import com.google.gson.annotations.SerializedName

data class MeasureGuideResponse(
    @SerializedName("ranges")
    val ranges: List<MeasureRangeResponse>,

    @SerializedName("FirstInfo")
    val measureDescription: String,
    @SerializedName("SecondInfo")
    val measureTypeInfo: String,
    @SerializedName("ThirdInfo")
    val devolutionInfo: String
)
