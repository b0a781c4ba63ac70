/*
 * Forwards the email code request to VtexRepository and returns its Unit flow unchanged. The
 * VtexEmailEntity is not checked here.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase

import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.model.VtexEmailEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.VtexRepository

import kotlinx.coroutines.flow.Flow

class VtexUseCaseImpl(
    private val repository: VtexRepository
) : VtexUseCase {

    override fun sendCodeToEmail(email: VtexEmailEntity): Flow<Unit> {
        return repository.sendCodeToEmail(email)
    }
}
