/*
 * Wraps a caught exception, keeping it both as a public property and as the cause.
 */
package com.cysario.appcea.feature.paymentInfos.domain.exception

class GetPaymentMethodException(val exception: Exception) : Exception(exception)
