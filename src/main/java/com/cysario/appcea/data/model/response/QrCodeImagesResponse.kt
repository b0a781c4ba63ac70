/*
 * Holds three required, non-null strings keyed xhdpi, hdpi and mdpi, with a Moshi-generated
 * adapter, and is Serializable for Java serialization.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QrCodeImagesResponse(

    @Json(name = "xhdpi")
    val xhdpi: String,
    @Json(name = "hdpi")
    val hdpi: String,
    @Json(name = "mdpi")
    val mdpi: String

): Serializable
