/*
 * Holds an open request: a required type plus optional action, string context and initParams.
 */
package tech.pritafen.eitri.android.models

import com.google.gson.JsonObject

data class OpenEitriAppIntent(
    val type: EitriAppOpenType,
    val action: String? = null,
    val context: String? = null,
    var initParams: JsonObject? = null
)
