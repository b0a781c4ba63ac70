/*
 * Converts a public RunInput into an InternalRunInput, copying slug, deeplink, context and
 * workspaceId unchanged and re-parsing initParams into a Gson JsonObject.
 */
package tech.pritafen.eitri.android.models

import android.content.Context

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import tech.pritafen.eitri.android.publicModels.RunInput

data class InternalRunInput(
    val context: Context,
    val deeplink: String? = null,
    val workspaceId: String? = null,
    val slug: String? = null,
    var initParams: JsonObject? = null
) {
    companion object {
        fun fromRunInput(runInput: RunInput): InternalRunInput =
            InternalRunInput(
                slug = runInput.slug,
                deeplink = runInput.deeplink,
                context = runInput.context,
                workspaceId = runInput.workspaceId,
                initParams = runInput.initParams.let {
                    // initParams goes through its string form: null or blank text gives null,
                    // malformed JSON makes parseString throw, and non-object JSON makes
                    // asJsonObject throw.
                    if (it?.toString().isNullOrBlank()) null else
                        JsonParser.parseString(it?.toString()).asJsonObject
                }
            )
    }
}
