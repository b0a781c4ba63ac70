/*
 * Carries one parsed bridge call: method name, promise id, JSON arguments and the original raw
 * message text.
 */
package tech.pritafen.eitri.android.service.model

import com.google.gson.JsonElement

data class BridgeMessageInput(
    val rawMessageFromBridge: String,
    val methodName: String,
    val promiseId: String,
    val args: JsonElement
)
