package tech.pritafen.eitri.android.service.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose

/**
 * Headers default to an empty JsonObject, never null; the var allows replacing them.
 */
internal data class EitriAppHttpErrorRequest(
    @Expose
    var headers: JsonElement = JsonObject(),
)
