/*
 * Forwards every SMS token request and validation to SMSTokenRemoteDataSource, passing arguments
 * and results through unchanged. It keeps no state and returns the data source's flows without
 * collecting them. Two calls are renamed on the way: requestToken goes to requestNewToken, and
 * validateTokenForCPF goes to validateCPFToken.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.data.repository

import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSTokenResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSValidationResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.VerifySmsEntity
import br.com.pelnenia.blackjack.ceapay.common.sms.data.remote.SMSTokenRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.repository.SMSTokenRepository
import kotlinx.coroutines.flow.Flow

class SMSTokenDataRepository(
    private val dataSource: SMSTokenRemoteDataSource
): SMSTokenRepository {
    override fun requestToken(flow: String): Flow<SMSTokenResponse> = dataSource.requestNewToken(flow)

    override fun requestTokenForCPF(cpf: String): Flow<SMSTokenResponse> =
        dataSource.requestNewTokenForCPF(cpf)

    /**
     * sessionId and syncId may be null and are handed on untouched; SMSTokenUseCaseImpl is what
     * fills them.
     */
    override fun validateToken(
        queryFlow: String,
        token: String,
        sessionId: String?,
        syncId: String?
    ): Flow<SMSValidationResponse> =
        dataSource.validateToken(queryFlow, token, sessionId, syncId)

    override fun validateTokenForCPF(cpf: String, token: String): Flow<VerifySmsEntity> =
        dataSource.validateCPFToken(cpf, token)
}
