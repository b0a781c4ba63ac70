/*
 * Contract for requesting that a code be sent to an email, which completes through a Unit flow.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase

import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.model.VtexEmailEntity

import kotlinx.coroutines.flow.Flow

interface VtexUseCase {
    fun sendCodeToEmail(email: VtexEmailEntity): Flow<Unit>
}
