/*
 * Holds a challenge description, a character limit, a retry count and a type read from JSON;
 * absent keys default to empty strings, 3 and 0.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChallengeResponse(
    @Json(name = "challenge") val challengeDescription: String? = "",
    @Json(name = "char_limit") val charLimit: Int? = 3,
    @Json(name = "retry") val retry: Int? = 0,
    @Json(name = "type") val type: String? = ""
)
