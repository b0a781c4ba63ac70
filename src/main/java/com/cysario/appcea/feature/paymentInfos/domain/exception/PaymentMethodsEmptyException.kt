/*
 * Carries no message or cause, so callers can tell it apart only by its class.
 */
package com.cysario.appcea.feature.paymentInfos.domain.exception

class PaymentMethodsEmptyException : Exception()
