/*
 * Holds one non-null slug string and no other data.
 */
package tech.pritafen.eitri.android.service.model

data class MiniAppDataDTO(
    val slug: String
)
