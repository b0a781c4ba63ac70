/*
 * Wraps a shipping simulation error message as an exception whose AppError is built from that
 * message, code "200" and the reporting location.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import br.com.pelnenia.appb2c.analytics.event.AppError
import ela.cea.app.common.exceptions.createAppError

import ela.cea.app.common.exceptions.AppErrorException

internal class SimulateShippingException(
    message: String,
    errorFrom: String
) : Exception(), AppErrorException {
    override val appError: AppError = createAppError(message, "200", errorFrom)
}
