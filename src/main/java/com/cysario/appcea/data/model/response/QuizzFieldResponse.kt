/*
 * Holds one quiz field decoded from JSON: its text settings, length bounds, flags, orientation, a
 * list of items and a set of images. Every property is nullable, so a key missing from the payload
 * leaves that property null instead of failing the decode.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi finds QuizzFieldResponseJsonAdapter for this type through its
 * class name and package.
 */
@JsonClass(generateAdapter = true)
data class QuizzFieldResponse(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "mask")
    val mask: String?,
    @Json(name = "label")
    val label: String?,
    @Json(name = "minLength")
    val minLength: Int?,
    @Json(name = "maxLength")
    val maxLength: Int?,
    @Json(name = "required")
    val required: Boolean?,
    @Json(name = "placeHolder")
    val placeHolder: String?,
    @Json(name = "noOpinionLabel")
    val noOpinionLabel: String?,
    @Json(name = "startLabel")
    val startLabel: String?,
    @Json(name = "endLabel")
    val endLabel: String?,
    @Json(name = "multipleSelection")
    val multipleSelection: Boolean?,
    @Json(name = "hasRightAnswer")
    val hasRightAnswer: Boolean?,
    @Json(name = "orientation")
    val orientation: String?,
    @Json(name = "items")
    val items: List<QuizzFieldItemsResponse>?,
    @Json(name = "images")
    val images: QuizzImagesResponse?,
)
