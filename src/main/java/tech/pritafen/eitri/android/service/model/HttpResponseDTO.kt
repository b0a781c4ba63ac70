/*
 * Holds a nullable body, status code, status text and string-to-string headers.
 */
package tech.pritafen.eitri.android.service.model

data class HttpResponseDTO(
    val data: String?,
    val status: Int,
    val statusText: String,
    val headers: Map<String, String>,
)
