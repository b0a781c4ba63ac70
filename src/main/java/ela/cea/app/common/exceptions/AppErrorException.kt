/*
 * Lets an exception carry its own AppError, which getAppError then returns as is.
 */
package ela.cea.app.common.exceptions

import br.com.pelnenia.appb2c.analytics.event.AppError

interface AppErrorException {
    val appError: AppError
}
