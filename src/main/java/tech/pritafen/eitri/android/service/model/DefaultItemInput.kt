/*
 * Item option whose useSharedStorage defaults to false but may be null.
 */
package tech.pritafen.eitri.android.service.model

data class DefaultItemInput (
    val useSharedStorage: Boolean? = false,
)
