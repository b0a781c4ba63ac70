/*
 * Holds one optional string per Android screen density bucket: mdpi, hdpi and xhdpi.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizzImagesResponse(
    @Json(name = "mdpi")
    val mdpi: String?,
    @Json(name = "hdpi")
    val hdpi: String?,
    @Json(name = "xhdpi")
    val xhdpi: String?,
)
