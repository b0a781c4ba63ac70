/*
 * Failure variant of DefaultResponse holding a RequestError, compared by value as a data class.
 */
package com.cysario.domain.entity

import com.cysario.domain.entity.error.RequestError

data class ErrorResponse<out T>(val error: RequestError): DefaultResponse<T>()
