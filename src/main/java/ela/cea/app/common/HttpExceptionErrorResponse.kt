/*
 * Moshi model for an error body: a nullable numeric code and a nested messages object.
 */
package ela.cea.app.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HttpExceptionErrorResponse(
    @Json(name = "code") val code: Int?, @Json(name = "messages") val messages: Message?
)
