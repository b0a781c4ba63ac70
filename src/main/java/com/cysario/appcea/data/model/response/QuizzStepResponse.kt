/*
 * Holds one quiz step decoded from JSON: its name, order number, title, description, button text
 * and nested image strings, all nullable.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizzStepResponse(
    @Json(name = "name") val name: String?,
    @Json(name = "order") val order: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "buttonText") val buttonText: String?,
    @Json(name = "images") val images: QuizzImagesResponse?,
)
