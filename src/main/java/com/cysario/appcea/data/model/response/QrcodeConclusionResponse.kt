/*
 * Holds an image id, title and description, each nullable; only description is mutable, and
 * instances are Java Serializable.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QrcodeConclusionResponse(
    @Json(name = "imageId") val imageId: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") var description: String?,
) : Serializable
