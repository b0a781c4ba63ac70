package tech.pritafen.eitri.android.service.model

import com.google.gson.annotations.Expose

/**
 * data may be null, but status and headers must always be supplied.
 */
internal data class EitriAppHttpErrorResponse(
    @Expose
    val data: Any?,
    @Expose
    val status: Int,
    @Expose
    val headers: MutableMap<String, String>,
)
