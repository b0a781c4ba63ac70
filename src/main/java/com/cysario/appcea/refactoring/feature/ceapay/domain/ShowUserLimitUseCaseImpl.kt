/*
 * Shows the limit only when the status is one of the two activation variants and its stored card
 * digits equal the last four characters of the given number. Any other status gives false.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain

import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationDidUseCard
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationNeverUsedCard
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus

class ShowUserLimitUseCaseImpl : ShowUserLimitUseCase {
    override suspend fun invoke(ceaPayCardNumber: String, status: CeaPayUserStatus): Boolean {
        val cardLast4Digits =
            when (status) {
                is ActivationDidUseCard -> status.cardLastDigits
                is ActivationNeverUsedCard -> status.cardLastDigits
                else -> null
            }
        // A number "…1234" matches digits "1234". A number shorter than four characters is
        // compared whole.
        return cardLast4Digits?.let { it == ceaPayCardNumber.takeLast(4) } ?: false
    }
}
