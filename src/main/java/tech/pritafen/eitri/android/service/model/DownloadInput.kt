/*
 * Holds one download request; shared defaults to false when omitted.
 */
package tech.pritafen.eitri.android.service.model

data class DownloadInput(
    val url: String,
    val httpConfig: HttpConfig?,
    val fileName: String,
    val shared: Boolean = false,
)
