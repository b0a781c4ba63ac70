/*
 * Carries an unknown product message both as the exception's message and inside an AppError built
 * with code "200" and the reporting location.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import br.com.pelnenia.appb2c.analytics.event.AppError
import ela.cea.app.common.exceptions.createAppError

import ela.cea.app.common.exceptions.AppErrorException

internal class UnknownProductException(
    message: String,
    errorFrom: String
) : Exception(message), AppErrorException {
    override val appError: AppError = createAppError(message, "200", errorFrom)
}
