/*
 * Response variant holding only a RequestError and no body of type T.
 */
package com.cysario.domain.entity

import com.cysario.domain.entity.error.RequestError

/**
 * Not a data class, so two instances compare by identity, not by their error.
 */
class EmptyResponse<out T>(val error: RequestError): DefaultResponse<T>()
