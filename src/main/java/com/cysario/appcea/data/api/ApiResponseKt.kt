/*
 * Converts Retrofit responses into domain DefaultResponse values. Response.create classifies
 * through ApiResponse.create, and converter then maps a success body with the Mapper. It turns
 * empty and error results into a RequestError whose type comes from the status code.
 * parserStringJsonToApiError serves ApiResponse.create by parsing error bodies.
 */
@file:JvmName("ApiResponseKt")

package com.cysario.appcea.data.api

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.error.ApiError
import com.cysario.appcea.data.model.error.ApiStatusStringError
import com.cysario.appcea.data.util.MoshiImpl
import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.EmptyResponse
import com.cysario.domain.entity.ErrorResponse
import com.cysario.domain.entity.SuccessResponse
import com.cysario.domain.entity.error.ErrorRequestType
import com.cysario.domain.entity.error.RequestError
import com.squareup.moshi.JsonDataException
import java.io.IOException
import retrofit2.Response

/**
 * The Mapper runs only on success. Empty and error results build the same RequestError, using
 * errorMessage and falling back to error only when errorMessage is null.
 */
private fun <T, O> ApiResponse<T>.converter(mapper: Mapper<T, O>): DefaultResponse<O> {
    return when (this) {
        is ApiEmptyResponse -> EmptyResponse(RequestError(ErrorRequestType.byCode(this.error.status), this.error.errorMessage ?: this.error.error))
        is ApiSuccessResponse -> SuccessResponse(mapper.transform(this.body))
        is ApiErrorResponse -> ErrorResponse(RequestError(ErrorRequestType.byCode(this.error.status), this.error.errorMessage ?: this.error.error))
    }
}

fun <T, O> Response<T>.create(mapper: Mapper<T, O>): DefaultResponse<O> {
    return ApiResponse.create(this).converter(mapper)
}

/**
 * Returns null for null or malformed input. A JSON shape mismatch, such as status sent as a
 * string, retries with ApiStatusStringError and returns that as an ApiError.
 */
fun parserStringJsonToApiError(bodyError: String?): ApiError? {
    var error: ApiError? = null
    val adapter = MoshiImpl()
    val jsonAdapter = adapter.getMoshi().adapter(ApiError::class.java)

    if (bodyError != null) {
        try {
            error = jsonAdapter.fromJson(bodyError)
        } catch (e: IOException) {
            // Body is not valid JSON: no error is returned
        } catch (e: JsonDataException) {
            // Retry with the model whose status is a string
            val statusStringAdapter = adapter.getMoshi().adapter(ApiStatusStringError::class.java)
            try {
                return statusStringAdapter.fromJson(bodyError)
            } catch (e: Exception) {
                // Body matches neither model: no error is returned
            }
        }
    }
    return error
}
