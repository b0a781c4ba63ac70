/*
 * A successful response with no usable body, with its status kept as an ApiError.
 */
package com.cysario.appcea.data.api

import com.cysario.appcea.data.model.error.ApiError

class ApiEmptyResponse<T>(val error: ApiError) : ApiResponse<T>()
