/*
 * Holds one decoded payload made of an untyped steps list and two required objects of one shared
 * type, Serializable for Java serialization.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EndMissionResponse(

    @Json(name = "steps")
    val steps: List<Any?>,
    @Json(name = "conclusion")
    val conclusion: QrcodeConclusionResponse,
    @Json(name = "badge")
    val badge: QrcodeConclusionResponse

): Serializable
