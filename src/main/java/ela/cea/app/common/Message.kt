/*
 * Moshi model holding the optional apiError text of an error body.
 */
package ela.cea.app.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(@Json(name = "apiError") val apiError: String?)
