/*
 * Carries a key and value to store, with shared storage off by default.
 */
package tech.pritafen.eitri.android.service.model

data class SetItemInput(
    val key: String,
    val value: String = "",
    val useSharedStorage: Boolean? = false
)
