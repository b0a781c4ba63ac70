/*
 * Headers stay a raw Gson JsonElement; timeout is an optional Long that defaults to null.
 */
package tech.pritafen.eitri.android.service.model

import com.google.gson.JsonElement

data class HttpConfig(
    val headers: JsonElement? = null,
    val timeout: Long? = null
)
