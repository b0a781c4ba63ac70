/*
 * Moshi-serialized request body: field entries, a session key, a direction string and a mission
 * id.
 */
package com.cysario.appcea.data.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizzBodyRequest(
    val fields: List<QuizzFieldBodyRequest>,
    val sessionKey: String,
    val direction: String,
    val missionId: Long
)
