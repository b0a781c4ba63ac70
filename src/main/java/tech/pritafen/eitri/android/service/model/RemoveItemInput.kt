/*
 * Names a key to remove; the shared-storage flag defaults false, nullable.
 */
package tech.pritafen.eitri.android.service.model

data class RemoveItemInput(
    val key: String,
    val useSharedStorage: Boolean? = false
)
