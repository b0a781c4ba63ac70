/*
 * Turns failures from Retrofit calls into the app's own exception types and returns them rather
 * than throwing. HTTP errors are mapped by status code. For 400, 401 and 440 the message is taken
 * from the JSON error body, using one of two body shapes chosen by isErrorPatternV2. Any other
 * throwable is mapped by its type.
 */
package ela.cea.app.common.base

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ela.cea.app.common.HttpExceptionErrorResponse
import ela.cea.app.common.exceptions.UnknownErrorException
import ela.cea.app.common.exceptions.api.BadRequestException
import ela.cea.app.common.exceptions.api.InternetNotAvailableException
import ela.cea.app.common.exceptions.api.NotFoundException
import ela.cea.app.common.exceptions.api.PinningCertificateException
import ela.cea.app.common.exceptions.api.UnauthorizedException
import ela.cea.app.common.exceptions.api.UserNotAuthenticatedException
import ela.cea.app.common.util.HttpExceptionV2ErrorResponse
import java.io.IOException
import java.net.ConnectException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.ResponseBody
import retrofit2.HttpException

open class BaseRepository {
    private fun getErrorMessageFromErrorBody(errorBody: ResponseBody?, isErrorPatternV2: Boolean? = false): String? {
        return try {
            // string() reads the body once; a null body becomes an empty string, so it still goes
            // through parsing and the catches below.
            val body = errorBody?.string() ?: ""
            // A null flag counts as false, so only true selects the V2 shape, which yields the
            // message of the first entry in errors.
            if (isErrorPatternV2 == true) {
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(HttpExceptionV2ErrorResponse::class.java)
                    .fromJson(body)?.errors?.first()?.message
            } else {
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(HttpExceptionErrorResponse::class.java)
                    .fromJson(body)?.messages?.apiError
            }
        } catch (e: IOException) {
            // Unreadable or mismatched JSON gives a null message instead of breaking the mapping.
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    fun parseErrorResponse(throwable: Throwable, isErrorPatternV2: Boolean? = false): Throwable {
        return if (throwable is HttpException) {
            // For example, a 440 with a V2 body becomes UserNotAuthenticatedException holding the
            // first error's message, while 404 and any unlisted code such as 500 use the
            // HttpException's own message.
            when (throwable.code()) {
                // 401 Unauthorized
                401 ->
                    UnauthorizedException(getErrorMessageFromErrorBody(throwable.response()?.errorBody(), isErrorPatternV2))

                // 440 Unauthenticated
                440 ->
                    UserNotAuthenticatedException(getErrorMessageFromErrorBody(throwable.response()?.errorBody(), isErrorPatternV2))

                // 404 Not Found
                404 -> NotFoundException(throwable.message)

                // 400 Bad Request
                400 -> BadRequestException(getErrorMessageFromErrorBody(throwable.response()?.errorBody(), isErrorPatternV2))

                // Unknown Error
                else -> UnknownErrorException(throwable.message)
            }
        } else {
            // SSLPeerUnverifiedException is itself an IOException, so it must be matched before
            // the IOException branch or it would be reported as no internet.
            when (throwable) {
                // Pinning certificate exception error
                is SSLPeerUnverifiedException -> PinningCertificateException()

                // No internet connection
                is ConnectException,
                is IOException,
                -> InternetNotAvailableException(throwable.message)

                else -> UnknownErrorException(throwable.message)
            }
        }
    }
}
