/*
 * Holds one app's slug and URL, plus an app group that may be null.
 */
package tech.pritafen.eitri.android.service.model

data class EitriAppsFromKeyDTO(
    val slug: String,
    val url: String,
    val appGroup: AppGroupModel?
)
