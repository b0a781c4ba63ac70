package tech.pritafen.eitri.android.service.model

import com.google.gson.JsonElement

/**
 * Every field defaults to null, so callers must check each before use.
 */
data class DynamicMethodCallParam(
    val namespace: String? = null,
    val methodName: String? = null,
    val args: JsonElement? = null,
)
