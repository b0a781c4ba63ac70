/*
 * Gson model of a token response that maps the snake_case JSON keys onto Kotlin properties.
 */
package com.cysario.appcea.data.authV2.security.accessToken

import com.google.gson.annotations.SerializedName

data class AccessTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Int
)
