/*
 * Describes one step with a required name, order, title, description and image set. linkText,
 * linkType and details are optional and default to null when their keys are absent. Moshi
 * generates the adapter, and the class is Serializable.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QrCodeStepResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "order")
    val order: Long,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "images")
    val images: QrCodeImagesResponse,
    @Json(name = "linkText")
    val linkText: String? = null,
    @Json(name = "linkType")
    val linkType: String? = null,
    @Json(name = "details")
    val details: List<String>? = null
)
    : Serializable
