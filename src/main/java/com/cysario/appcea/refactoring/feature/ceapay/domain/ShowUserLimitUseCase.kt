/*
 * Contract deciding, from a card number and a status, whether to show the limit.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain

import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus

interface ShowUserLimitUseCase {
    suspend operator fun invoke(
        ceaPayCardNumber: String,
        status: CeaPayUserStatus,
    ): Boolean
}
