/*
 * Moshi-serialized wrapper around a single string value.
 */
package com.cysario.appcea.data.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizzFieldValueBodyRequest(
    val value: String
)
