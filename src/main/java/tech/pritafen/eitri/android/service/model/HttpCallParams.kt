/*
 * Every field is optional and defaults to null, including the untyped data payload.
 */
package tech.pritafen.eitri.android.service.model

data class HttpCallParams(
    val url: String? = null,
    val data: Any? = null,
    val config: HttpConfig? = null
)
