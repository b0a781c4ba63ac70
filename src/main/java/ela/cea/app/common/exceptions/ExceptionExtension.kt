/*
 * Turns throwables into analytics AppError records, tagging each with the most recent screen at
 * creation time, and maps any throwable, even null, to an AppError.
 */
package ela.cea.app.common.exceptions

import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.AppError

fun Throwable.createAppError(
    message: String,
    statusCode: String = "",
    endpoint: String? = null,
) = AppError(
    ScreenName.mostRecentScreen,
    message,
    statusCode,
    endpoint,
    this
)

fun Throwable?.getAppError(): AppError {
    return when (val throwable = this) {
        is AppErrorException -> throwable.appError
        else -> {
            if (throwable != null)
                // A throwable of another type becomes an UnknownErrorException that keeps the
                // throwable's message and the throwable's cause. A null throwable, or a null
                // message, ends with the message "Erro desconhecido".
                UnknownErrorException(throwable.message, null, throwable.cause).appError
            else null
        }
    } ?: UnknownErrorException(null, null, null).appError
}
