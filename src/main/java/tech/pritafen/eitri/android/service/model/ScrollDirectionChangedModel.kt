/*
 * Wraps a scroll direction as a free-form string, unrestricted by type.
 */
package tech.pritafen.eitri.android.service.model

data class ScrollDirectionChangedModel(
    val direction: String
)
