/*
 * Pairs a required permission string with a required reason string.
 */
package tech.pritafen.eitri.android.models

data class Permission(
    val reason: String,
    val permission: String
)
