/*
 * Turns a message found in a cart response into an exception, and builds an AppError from it with
 * status code "200" and the name of the calling step as the endpoint.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import br.com.pelnenia.appb2c.analytics.event.AppError
import ela.cea.app.common.exceptions.createAppError

import ela.cea.app.common.exceptions.AppErrorException

class BuyException(
    message: String,
    errorFrom: String,
) : Exception(message), AppErrorException {

    override val appError: AppError =
        createAppError(
            message = message,
            statusCode = "200",
            endpoint = errorFrom,
        )

}
