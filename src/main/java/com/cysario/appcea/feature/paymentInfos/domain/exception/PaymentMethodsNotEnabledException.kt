/*
 * Holds no message or cause; catching it by its class is its only signal.
 */
package com.cysario.appcea.feature.paymentInfos.domain.exception

class PaymentMethodsNotEnabledException : Exception()
