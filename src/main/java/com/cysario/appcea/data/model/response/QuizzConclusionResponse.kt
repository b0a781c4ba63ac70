/*
 * Holds a quiz conclusion's title and description, both optional and read from keys of the same
 * names.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizzConclusionResponse(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
)
