/*
 * Holds id, name, slug and url, all as non-null strings.
 */
package tech.pritafen.eitri.android.service.model

data class MiniAppPublishedResponseDTO(
    val id: String,
    val name: String,
    val slug: String,
    val url: String
)
