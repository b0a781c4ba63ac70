/*
 * Wraps a single URL, held as a plain string rather than a Uri.
 */
package tech.pritafen.eitri.android.service.model

data class ShareLinkModel(
    val url: String
)
