/*
 * Holds a single url string that may be null.
 */
package tech.pritafen.eitri.android.service.model

data class OpenBrowserInput(
    val url: String?
)
