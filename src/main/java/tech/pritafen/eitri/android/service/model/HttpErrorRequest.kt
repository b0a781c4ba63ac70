/*
 * Carries headers as a Gson JSON element, an empty JSON object by default.
 */
package tech.pritafen.eitri.android.service.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject

data class HttpErrorRequest(
    var headers: JsonElement = JsonObject()
)
