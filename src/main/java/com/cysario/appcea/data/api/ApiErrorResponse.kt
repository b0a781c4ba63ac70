/*
 * A failed response that holds the parsed or synthesized ApiError.
 */
package com.cysario.appcea.data.api

import com.cysario.appcea.data.model.error.ApiError

data class ApiErrorResponse<T>(val error: ApiError) :
    ApiResponse<T>()
