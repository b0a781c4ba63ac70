/*
 * Domain contract that looks up a client's verification data from a CPF string.
 */
package br.com.pelnenia.blackjack.ceapay.login.domain.repository

import br.com.pelnenia.blackjack.ceapay.login.domain.model.VerificationByCPFModel
import kotlinx.coroutines.flow.Flow

interface LoginCPFRepository {
    fun getEmailClientByCPF(userCPF: String): Flow<VerificationByCPFModel>
}
