/*
 * Signals a failed user lookup; the message defaults to "User not found" and also builds the
 * AppError, with errorFrom as its endpoint.
 */
package com.cysario.appcea.feature.profile

import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.extension.createAppError
import ela.cea.app.common.exceptions.AppErrorException

internal class GetUserException(
    message: String = "User not found",
    errorFrom: String
) : Exception(message), AppErrorException {
    override val appError: AppError = message.createAppError(endpoint = errorFrom)
}
