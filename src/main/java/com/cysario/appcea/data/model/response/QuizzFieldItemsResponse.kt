/*
 * Describes one selectable item of a quiz field. label and value must be present, while the
 * opinion label, the two flags and images may be absent or null.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizzFieldItemsResponse(
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String,
    @Json(name = "noOpinionLabel") val noOpinionLabel: String?,
    @Json(name = "required") val required: Boolean?,
    @Json(name = "rightAnswer") val rightAnswer: Boolean?,
    @Json(name = "images") val images: QuizzImagesResponse?,
)
