/*
 * Success variant of DefaultResponse wrapping a body of type T, compared by value.
 */
package com.cysario.domain.entity

data class SuccessResponse<out T>(val body: T): DefaultResponse<T>()
