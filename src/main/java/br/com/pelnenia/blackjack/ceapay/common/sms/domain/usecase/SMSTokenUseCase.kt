/*
 * Contract the presentation layer uses for SMS tokens; unlike the repository, validateToken takes
 * no session or sync ids, because the implementation supplies them itself.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase

import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSTokenResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSValidationResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.VerifySmsEntity
import kotlinx.coroutines.flow.Flow

interface SMSTokenUseCase {
    fun requestNewToken(flow: String): Flow<SMSTokenResponse>
    fun requestTokenForCPF(cpf: String) : Flow<SMSTokenResponse>
    fun validateToken(
        queryFlow: String,
        token: String
    ): Flow<SMSValidationResponse>
    fun validateTokenForCPF(cpf: String, code: String) : Flow<VerifySmsEntity>
}
