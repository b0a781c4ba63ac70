/*
 * Exception that carries an AppError, built once at construction from its message and the given
 * origin.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import br.com.pelnenia.appb2c.analytics.event.AppError
import ela.cea.app.common.exceptions.createAppError

import ela.cea.app.common.exceptions.AppErrorException

class GetProductException(
    message: String,
    errorFrom: String
) : Exception(message), AppErrorException {
    /**
     * The status code is fixed whatever the message, and errorFrom becomes the endpoint.
     */
    override val appError: AppError = createAppError(
        message = message,
        statusCode = "200",
        endpoint = errorFrom
    )
}
