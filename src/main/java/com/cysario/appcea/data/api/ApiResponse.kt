/*
 * Sorts a Retrofit Response into one of three subtypes, which are a body to map, an empty success,
 * or an error.
 */
package com.cysario.appcea.data.api

import com.cysario.appcea.data.model.error.ApiError
import retrofit2.Response

sealed class ApiResponse<T> {

    companion object {
        fun <T : Any?> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // A 2xx is empty on a null body, a 204 or an empty list, so a 200 with [] keeps
                // code 200 and the HTTP message twice.
                if (body == null || response.code() == 204 || body is List<*> && body.isEmpty()) {
                    ApiEmptyResponse(
                        ApiError(
                            response.code(),
                            response.message(),
                            response.message()
                        )
                    )
                } else {
                    ApiSuccessResponse(
                        body
                    )
                }
            } else {
                // The error body can only be read once
                val errorBody = response.errorBody()?.string()

                val errorResponse = parserStringJsonToApiError(errorBody)

                // Parsed JSON wins only if it has a status, so a 500 whose body is not JSON keeps
                // the raw text.
                val error = if (errorResponse?.status == null) {
                    ApiError(response.code(), errorBody, errorBody)
                } else {
                    errorResponse
                }

                ApiErrorResponse(
                    error
                )
            }
        }
    }
}
