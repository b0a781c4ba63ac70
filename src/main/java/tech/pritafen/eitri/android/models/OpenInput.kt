/*
 * Requests opening a slug with optional JSON init and restoration data; resetStack defaults false.
 */
package tech.pritafen.eitri.android.models

import com.google.gson.JsonObject

data class OpenInput(
    val slug: String,
    val initParams: JsonObject? = null,
    val restorationContext: JsonObject? = null,
    val resetStack: Boolean = false
)
