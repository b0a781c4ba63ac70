/*
 * Defines one lookup for payment method info, which may return null.
 */
package com.cysario.appcea.feature.paymentInfos.data.repository

import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentMethodsModel

interface PaymentMethodInfoRepository {
    fun getPaymentMethodInfo(): PaymentMethodsModel?
}
