/*
 * Declares a suspending, invokable contract that loads payment method info wrapped in a
 * DataResult.
 */
package com.cysario.appcea.feature.paymentInfos.domain.usecase

import br.com.pelnenia.appb2c.data.repository.model.DataResult
import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentMethodsModel

interface GetPaymentMethodInfoUseCase {
    suspend operator fun invoke(): DataResult<PaymentMethodsModel>
}
