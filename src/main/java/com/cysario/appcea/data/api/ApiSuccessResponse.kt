/*
 * A successful response whose non-empty body is kept for mapping.
 */
package com.cysario.appcea.data.api

data class ApiSuccessResponse<T>(val body: T) :
    ApiResponse<T>()
