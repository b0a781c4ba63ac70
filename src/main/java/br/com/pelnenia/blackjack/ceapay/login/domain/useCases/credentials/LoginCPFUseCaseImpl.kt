/*
 * Passes the CPF straight to LoginCPFRepository and returns its flow. The CPF is not validated or
 * formatted here, so callers must supply it in the form the repository expects.
 */
package br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials

import br.com.pelnenia.blackjack.ceapay.login.domain.model.VerificationByCPFModel
import br.com.pelnenia.blackjack.ceapay.login.domain.repository.LoginCPFRepository
import kotlinx.coroutines.flow.Flow

class LoginCPFUseCaseImpl(
    private val repository: LoginCPFRepository
): LoginCPFUseCase {

    override fun getEmailClientByCPF(userCPF: String): Flow<VerificationByCPFModel> {
        return repository.getEmailClientByCPF(userCPF)
    }
}
