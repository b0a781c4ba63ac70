/*
 * Implements SMSTokenUseCase by delegating to SMSTokenRepository. Three of its four methods pass
 * their arguments straight through. validateToken also reads the heartbeat session and sync ids
 * from UserDataProvider at the moment it is called, so the ids current when the flow is built are
 * the ones sent.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase

import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSTokenResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSValidationResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.VerifySmsEntity
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.repository.SMSTokenRepository
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import kotlinx.coroutines.flow.Flow

class SMSTokenUseCaseImpl(
    private val repository: SMSTokenRepository,
    private val userDataProvider: UserDataProvider
): SMSTokenUseCase {
    override fun requestNewToken(flow: String): Flow<SMSTokenResponse> = repository.requestToken(flow)
    override fun requestTokenForCPF(cpf: String): Flow<SMSTokenResponse> =
        repository.requestTokenForCPF(cpf)

    /**
     * Named arguments keep sessionId and syncId from being swapped, because both parameters have
     * the type String?.
     */
    override fun validateToken(queryFlow: String, token: String): Flow<SMSValidationResponse> =
        repository.validateToken(
            queryFlow = queryFlow,
            token = token,
            sessionId = userDataProvider.heartbeatSessionId,
            syncId = userDataProvider.heartbeatSyncId
        )

    override fun validateTokenForCPF(cpf: String, token: String): Flow<VerifySmsEntity> =
        repository.validateTokenForCPF(cpf, token)
}
