/*
 * Loads payment method info from the repository and maps it to a DataResult. A null result, a
 * disabled result and any thrown exception each become an Error with its own exception type;
 * otherwise Success wraps the model. Only the null and thrown cases are also recorded in
 * Crashlytics.
 */
package com.cysario.appcea.feature.paymentInfos.domain.usecase

import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Success
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cysario.appcea.feature.paymentInfos.data.repository.PaymentMethodInfoRepository
import com.cysario.appcea.feature.paymentInfos.domain.exception.GetPaymentMethodException
import com.cysario.appcea.feature.paymentInfos.domain.exception.PaymentMethodsEmptyException
import com.cysario.appcea.feature.paymentInfos.domain.exception.PaymentMethodsNotEnabledException
import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentMethodsModel

class GetPaymentMethodInfoUseCaseImpl(
    val repository: PaymentMethodInfoRepository,
    val firebaseCrashlytics: FirebaseCrashlytics
) : GetPaymentMethodInfoUseCase {
    override suspend operator fun invoke(): DataResult<PaymentMethodsModel> {
        return try {
            val result = repository.getPaymentMethodInfo()
            // A null from the repository means no payment methods came back; it is recorded as a
            // non-fatal and returned as an empty error.
            if (result == null) {
                firebaseCrashlytics.recordException(PaymentMethodsEmptyException())
                Error(PaymentMethodsEmptyException())
            } else if (!result.enabled) {
                // A present but disabled model yields an Error, and unlike the other failures
                // nothing is recorded in Crashlytics.
                Error(PaymentMethodsNotEnabledException())
            } else {
                Success(result)
            }
        } catch (exception: Exception) {
            // Any exception from the repository call is wrapped, so callers get the cause inside
            // GetPaymentMethodException instead of a thrown error.
            firebaseCrashlytics.recordException(GetPaymentMethodException(exception))
            Error(GetPaymentMethodException(exception))
        }
    }
}
