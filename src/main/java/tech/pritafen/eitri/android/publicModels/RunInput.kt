/*
 * Bundles a Context with optional identifiers and JSON parameters; every field except context
 * defaults to null, and only initParams can be reassigned after construction.
 */
package tech.pritafen.eitri.android.publicModels

import android.content.Context
import org.json.JSONObject

data class RunInput(
    val context: Context,
    @Deprecated("Please use 'workspaceId' or 'slug' instead of 'deeplink'") val deeplink: String? = null,
    val workspaceId: String? = null,
    val slug: String? = null,
    var initParams: JSONObject? = null
)
