/*
 * Holds four strings that tie a raw message from its origin to a promise id, a slug and a machine
 * instance id.
 */
package tech.pritafen.eitri.android.publicModels

data class DynamicMethodAddressableMessage (
    val promiseId: String,
    val slug: String,
    val rawMessageFromOrigin: String,
    val eitriMachineInstanceId: String,
)
