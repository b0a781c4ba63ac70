/*
 * Holds a deeplink URL, nullable so that the input may omit it.
 */
package tech.pritafen.eitri.android.service.model

data class DeeplinkInput(
    val url: String?,
)
