/*
 * Moshi-mapped error item with a nullable type and message.
 */
package ela.cea.app.common.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "type") val type: String?,
    @Json(name = "message") val message: String?
)
