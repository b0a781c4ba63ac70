/*
 * Domain contract for the forgot-password flow: one call requests a token for an email, and the
 * other submits the reset data.
 */
package br.com.pelnenia.blackjack.ceapay.login.domain.repository

import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.EmailVtex
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.ResetPassEntity
import kotlinx.coroutines.flow.Flow

interface ForgotPasswordRepository {
    fun generateToken(params: EmailVtex): Flow<Unit>
    fun resetPass(params: ResetPassEntity): Flow<Unit>
}
