/*
 * Error details pairing an optional status type with an optional message, both null by default.
 */
package com.cysario.domain.entity.error

data class RequestError(val status: ErrorRequestType? = null,
                        val errorMessage: String? = null)
