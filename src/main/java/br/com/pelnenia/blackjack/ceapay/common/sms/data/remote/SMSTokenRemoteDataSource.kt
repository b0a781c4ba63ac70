/*
 * Remote data source that wraps each SMS endpoint in the inherited call helper, so callers receive
 * a Flow instead of invoking suspend functions. Each method only forwards its arguments by name to
 * the matching API method; emission and error handling come from BaseDataSource.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.data.remote

import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSTokenResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSValidationResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.VerifySmsEntity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource

import kotlinx.coroutines.flow.Flow

class SMSTokenRemoteDataSource(
    private val api: SMSTokenAPI
) : BaseDataSource() {
    fun requestNewToken(flow: String): Flow<SMSTokenResponse> = call {
        api.requestNewToken(queryFlow = flow)
    }

    /**
     * Uses the CPF-path endpoint rather than the flow-based one.
     */
    fun requestNewTokenForCPF(cpf: String): Flow<SMSTokenResponse> = call {
        api.requestCode(cpf = cpf)
    }

    fun validateCPFToken(
        cpf: String,
        token: String
    ): Flow<VerifySmsEntity> = call {
        api.validateCode(
            cpf = cpf,
            code = token
        )
    }

    /**
     * A null sessionId or syncId passes through unchanged to the API.
     */
    fun validateToken(
        queryFlow: String,
        token: String,
        sessionId: String?,
        syncId: String?
    ): Flow<SMSValidationResponse> = call {
        api.validateToken(
            queryFlow = queryFlow,
            token = token,
            sessionId = sessionId,
            syncId = syncId
        )
    }
}
