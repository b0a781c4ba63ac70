/*
 * Implements the CPF login repository by passing the CPF string straight to the remote data
 * source. The returned flow, including any error it emits, reaches the caller with no mapping or
 * retry.
 */
package br.com.pelnenia.blackjack.ceapay.login.data.credentials.repository

import br.com.pelnenia.blackjack.ceapay.login.data.credentials.remote.LoginCPFRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.login.domain.model.VerificationByCPFModel
import br.com.pelnenia.blackjack.ceapay.login.domain.repository.LoginCPFRepository
import kotlinx.coroutines.flow.Flow

class LoginCPFDataRepository(
    private val remoteDataSource: LoginCPFRemoteDataSource
): LoginCPFRepository {
    override fun getEmailClientByCPF(userCPF: String): Flow<VerificationByCPFModel> {
        return remoteDataSource.getEmailClientByCPF(userCPF)
    }
}
