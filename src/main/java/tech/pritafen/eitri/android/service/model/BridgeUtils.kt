/*
 * Turns a JSON bridge message string into a BridgeMessageInput, reading methodName, promiseId and
 * args and keeping the raw text alongside them.
 */
package tech.pritafen.eitri.android.service.model

import com.google.gson.JsonParser

class BridgeUtils {
    companion object {
        fun toBridgeMessageInput(message: String): BridgeMessageInput {
            val jsonElement = JsonParser.parseString(message).asJsonObject
            val methodName = jsonElement.get("methodName").asString
            val promiseId = jsonElement.get("promiseId").asString
            // A message such as {"methodName":"x","promiseId":"1","args":{}} parses; malformed
            // JSON, a missing key or args that is not an object makes this method throw.
            val args = jsonElement.get("args").asJsonObject

            return BridgeMessageInput(
                rawMessageFromBridge = message,
                methodName = methodName,
                promiseId = promiseId,
                args = args
            )
        }
    }
}
