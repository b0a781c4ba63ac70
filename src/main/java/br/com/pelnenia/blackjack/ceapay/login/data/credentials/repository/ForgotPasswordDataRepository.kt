/*
 * Data-layer implementation of the forgot-password repository. It forwards both operations
 * unchanged to the remote data source and returns that source's flows as they are.
 */
package br.com.pelnenia.blackjack.ceapay.login.data.credentials.repository

import br.com.pelnenia.blackjack.ceapay.login.data.credentials.remote.ForgotPasswordRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.login.domain.repository.ForgotPasswordRepository
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.EmailVtex
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.ResetPassEntity
import kotlinx.coroutines.flow.Flow

class ForgotPasswordDataRepository(
    private val remoteDataSource: ForgotPasswordRemoteDataSource
): ForgotPasswordRepository {
    /**
     * Requests the reset token for the given email wrapper. Nothing is mapped and no errors are
     * handled at this layer.
     */
    override fun generateToken(params: EmailVtex): Flow<Unit> =
        remoteDataSource.generateToken(params)

    override fun resetPass(params: ResetPassEntity): Flow<Unit> =
        remoteDataSource.resetPass(params)
}
