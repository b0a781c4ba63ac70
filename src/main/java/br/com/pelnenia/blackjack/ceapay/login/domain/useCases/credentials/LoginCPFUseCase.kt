/*
 * Use case contract for the CPF lookup that yields the client's email and CPF status.
 */
package br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials

import br.com.pelnenia.blackjack.ceapay.login.domain.model.VerificationByCPFModel
import kotlinx.coroutines.flow.Flow

interface LoginCPFUseCase {
    fun getEmailClientByCPF(userCPF: String): Flow<VerificationByCPFModel>
}
