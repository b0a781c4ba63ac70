/*
 * Domain contract for requesting SMS tokens and validating them, either for a named flow or for a
 * CPF; SMSTokenDataRepository implements it and SMSTokenUseCaseImpl calls it.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.domain.repository

import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSTokenResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSValidationResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.VerifySmsEntity
import kotlinx.coroutines.flow.Flow

interface SMSTokenRepository {
    fun requestToken(flow: String): Flow<SMSTokenResponse>
    fun requestTokenForCPF(cpf: String) : Flow<SMSTokenResponse>
    /**
     * Only the flow-based validation carries the optional session and sync ids.
     */
    fun validateToken(
        queryFlow: String,
        token: String,
        sessionId: String?,
        syncId: String?
    ): Flow<SMSValidationResponse>
    fun validateTokenForCPF(cpf: String, token: String) : Flow<VerifySmsEntity>
}
