/*
 * Maps a string error type to a numeric request error code.
 */
@file:JvmName("ApiStatusStringErrorKt")

package com.cysario.appcea.data.model.error

import com.cysario.domain.entity.error.ErrorRequestType

private const val NOT_FOUND: String = "NOT_FOUND"

/**
 * Default is [ErrorRequestType.INTERNAL_SERVER_ERROR].
 */
fun String.convertErrorTypeToCode(): Int = when (this) {
    // Matching is exact and case-sensitive, so "not_found" falls to the default.
    NOT_FOUND -> ErrorRequestType.NOT_FOUND.code
    else -> ErrorRequestType.INTERNAL_SERVER_ERROR.code
}
