/*
 * Names a storage key; useSharedStorage is nullable but defaults to false.
 */
package tech.pritafen.eitri.android.service.model

data class GetItemInput(
    val key: String,
    val useSharedStorage: Boolean? = false
)
