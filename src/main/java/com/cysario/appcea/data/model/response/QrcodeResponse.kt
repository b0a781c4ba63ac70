/*
 * A QR code payload with a required mission type and an optional list of steps; instances are Java
 * Serializable.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QrcodeResponse (
    @Json(name = "missionType") val missionType: String,
    @Json(name = "steps") val steps: List<QrCodeStepResponse>?
) : Serializable
