/*
 * Moshi-serialized entry pairing a numeric id with its list of values.
 */
package com.cysario.appcea.data.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizzFieldBodyRequest(
    val id: Long,
    val values: List<QuizzFieldValueBodyRequest>
)
