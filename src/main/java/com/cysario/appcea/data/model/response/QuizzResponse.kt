/*
 * Holds one quiz decoded from JSON: mission type, field counters, the step and field lists, a
 * conclusion and a badge. Every property is nullable because any key may be absent.
 */
package com.cysario.appcea.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizzResponse(
    @Json(name = "missionType") val missionType: String?,
    @Json(name = "currentFieldId") val currentFieldId: Long?,
    @Json(name = "totalFields") val totalFields: Int?,
    @Json(name = "currentField") var currentField: Long?,
    @Json(name = "steps") val steps: List<QuizzStepResponse>?,
    @Json(name = "fields") val fields: List<QuizzFieldResponse>?,
    @Json(name = "conclusion") val conclusion: QuizzConclusionResponse?,
    @Json(name = "badge") val badge: QuizzBadgeResponse?,
)
