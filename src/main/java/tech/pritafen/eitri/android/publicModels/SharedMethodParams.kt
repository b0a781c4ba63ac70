/*
 * Groups a JSON payload, a slug and an Android Context so they travel together as one set of
 * parameters.
 */
package tech.pritafen.eitri.android.publicModels

import android.content.Context
import org.json.JSONObject

data class SharedMethodParams (
    val data: JSONObject,
    val slug: String,
    val androidUIContext: Context
)
