/*
 * Holds a nullable body string, an integer status code and string-to-string headers.
 */
package tech.pritafen.eitri.android.service.model

data class HttpErrorResponse(
    val data: String?,
    val status: Int,
    val headers: Map<String, String>
)
