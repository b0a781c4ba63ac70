package tech.pritafen.eitri.android.service.model

import com.google.gson.annotations.Expose

internal class EitriAppHttpError(
    @Expose
    val response: EitriAppHttpErrorResponse,
    @Expose
    var request: EitriAppHttpErrorRequest = EitriAppHttpErrorRequest(),
) : Exception()
