/*
 * Moshi-mapped error response body with a status, a result and a list of Error items, all
 * nullable.
 */
package ela.cea.app.common.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HttpExceptionV2ErrorResponse(
    @Json(name = "status") val status: Int?,
    @Json(name = "result") val result: String?,
    @Json(name = "errors") val errors: List<Error>?
)
