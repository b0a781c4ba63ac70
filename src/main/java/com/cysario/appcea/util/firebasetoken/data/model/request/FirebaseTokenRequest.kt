/*
 * Request body pairing an email with a push token; both fields are required and are sent under
 * matching JSON keys.
 */
package com.cysario.appcea.util.firebasetoken.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseTokenRequest(
    @Json(name = "email") val email: String,
    @Json(name = "token") val token: String
)
