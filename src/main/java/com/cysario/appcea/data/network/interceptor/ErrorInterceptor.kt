/*
 * Turns failed HTTP calls into typed ApiException subclasses. On a non-2xx response the body is
 * read and a message is pulled from it by several parsers, and onHttpError throws an exception
 * chosen by status code. Every Exception raised in intercept, including that one, goes through
 * transformError. transformError passes ApiExceptions through and maps SSL, connectivity and other
 * I/O failures to their own types.
 */
package com.cysario.appcea.data.network.interceptor

import com.squareup.moshi.Moshi
import ela.cea.app.common.HttpExceptionErrorResponse
import ela.cea.app.common.exceptions.api.ApiException
import ela.cea.app.common.exceptions.api.BadRequestException
import ela.cea.app.common.exceptions.api.ClientException
import ela.cea.app.common.exceptions.api.HttpIOException
import ela.cea.app.common.exceptions.api.InternetNotAvailableException
import ela.cea.app.common.exceptions.api.NotFoundException
import ela.cea.app.common.exceptions.api.PinningCertificateException
import ela.cea.app.common.exceptions.api.ServerException
import ela.cea.app.common.exceptions.api.TimeoutException
import ela.cea.app.common.exceptions.api.UnauthorizedException
import ela.cea.app.common.exceptions.api.UnknownHttpException
import ela.cea.app.common.exceptions.api.UserNotAuthenticatedException
import ela.cea.app.common.util.HttpExceptionV2ErrorResponse
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

class ErrorInterceptor(
    private val moshi: Moshi
) : Interceptor {

    companion object {

        private const val DEFAULT_MESSAGE_PARAM = "message"
    }

    /**
     * Returns the top-level "message" string, or null when the body is not a JSON object or lacks
     * the key, because JSONObject throws and runCatching swallows the throw.
     */
    private fun tryDefaultMessage(jsonString: String?): String? {
        if (jsonString == null) return null

        return runCatching {
            with(JSONObject(jsonString)) {
                return getString(DEFAULT_MESSAGE_PARAM)
            }
        }.getOrNull()
    }

    private fun tryErrorV1(jsonString: String?): String? {
        if (jsonString == null) return null

        return runCatching {
            val response =
                moshi.adapter(HttpExceptionErrorResponse::class.java).fromJson(jsonString)
            return response?.messages?.apiError
        }.getOrNull()
    }

    private fun tryErrorV2(jsonString: String?): String? {
        if (jsonString == null) return null

        return runCatching {
            val response =
                moshi.adapter(HttpExceptionV2ErrorResponse::class.java).fromJson(jsonString)
            // first() throws on an empty errors list, and runCatching turns that into null.
            return response?.errors?.first()?.message
        }.getOrNull()
    }

    private fun getMessage(errorBody: String?): String? {
        // The first non-null result wins: a body {"message":"x"} yields "x" without touching the
        // Moshi adapters.
        return tryDefaultMessage(errorBody) ?: tryErrorV1(errorBody) ?: tryErrorV2(errorBody)
    }

    private fun onHttpError(response: Response): Response {
        val url = response.request.url.toString()
        val code = response.code
        // Reading the body consumes it, so its text is kept and passed into the exception. A
        // missing body gives a null message.
        val errorBody = response.body?.string()

        val message = getMessage(errorBody)

        // Exact codes are matched first and the rest by range. For example, 403 becomes
        // ClientException, 503 ServerException, and a non-success code below 400 such as 302
        // becomes UnknownHttpException.
        val exception: ApiException = when (code) {
            400 -> BadRequestException(message, code, url, errorBody)
            401 -> UnauthorizedException(message, code, url, errorBody)
            404 -> NotFoundException(message, code, url, errorBody)
            408, 504 -> TimeoutException(message, code, url, errorBody)
            440 -> UserNotAuthenticatedException(message, code, url, errorBody)
            else -> when {
                code < 500 -> when {
                    code < 400 -> UnknownHttpException(message, url)
                    else -> ClientException(message, code, url, errorBody)
                }
                else -> ServerException(message, code, url, errorBody)
            }
        }
        // Always throws. The Response return type only lets intercept use this in an expression,
        // and the catch there passes the ApiException through unchanged.
        throw exception
    }

    private fun transformError(chain: Interceptor.Chain, throwable: Throwable): Throwable {
        val request = chain.request()
        return if (throwable is ApiException) throwable else {
            when (throwable) {
                is SSLException -> PinningCertificateException(request)
                is ConnectException, is UnknownHostException -> {
                    InternetNotAvailableException(request, throwable)
                }
                is IOException -> {
                    // An IOException whose message is "Canceled" is returned as-is, so a cancelled
                    // call is not wrapped as HttpIOException.
                    when (throwable.message) {
                        "Canceled" -> throwable
                        else -> HttpIOException(throwable.message, request.url.toString(), throwable)
                    }
                }
                else -> UnknownHttpException(throwable.message, request.url.toString(), throwable)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()
            val response = chain.proceed(request)
            return if (!response.isSuccessful) onHttpError(response) else response
        } catch (exception: Exception) {
            throw transformError(chain, exception)
        }
    }
}
