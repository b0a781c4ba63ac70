/*
 * Holds four nullable fields: an image id, a title, a description and a nested
 * QuizzImagesResponse. Unlike the QR code models here, it is not declared Serializable.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizzBadgeResponse(
    @Json(name = "imageId") val imageId: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "images") val images: QuizzImagesResponse?
)
