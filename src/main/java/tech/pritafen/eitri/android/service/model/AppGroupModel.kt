/*
 * Holds the single required string id that identifies an app group.
 */
package tech.pritafen.eitri.android.service.model

data class AppGroupModel(
    val id: String,
)
