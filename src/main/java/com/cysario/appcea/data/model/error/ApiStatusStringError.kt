/*
 * Reads error bodies whose status is a string and passes ApiError a numeric status instead.
 */
package com.cysario.appcea.data.model.error

import com.cysario.domain.entity.error.ErrorRequestType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null status, like any string except NOT_FOUND, becomes the internal server error code.
 */
@JsonClass(generateAdapter = true)
data class ApiStatusStringError(
    @Json(name = "status")
    val statusString: String? = null,
    @Json(name = "error")
    override val error: String? = null,
    @Json(name = "message")
    override val errorMessage: String? = null
): ApiError(
    status = statusString?.convertErrorTypeToCode() ?: ErrorRequestType.INTERNAL_SERVER_ERROR.code,
    error = error,
    errorMessage = errorMessage
)
