/*
 * Wraps the raw string in EmailVtex and hands it to ForgotPasswordRepository.generateToken,
 * returning that repository flow unchanged.
 */
package br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials

import br.com.pelnenia.blackjack.ceapay.login.domain.repository.ForgotPasswordRepository
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.EmailVtex
import kotlinx.coroutines.flow.Flow

class EmailVtexUseCaseImpl(
    private val repository: ForgotPasswordRepository
): EmailVtexUseCase {
    override fun generateToken(params: String): Flow<Unit> =
        repository.generateToken(EmailVtex(params))
}
