package tech.pritafen.eitri.android.service.model

/**
 * Unlike the error response, headers here may be null, as may data.
 */
data class EitriAppHttpResponseDTO(
    val data: Any?,
    val status: Int,
    val statusText: String,
    val headers: MutableMap<String, String>?,
)
