/*
 * Each method hands the matching ForgotPasswordAPI suspend call, as a lambda, to the call helper
 * inherited from BaseDataSource and returns that helper's result.
 */
package br.com.pelnenia.blackjack.ceapay.login.data.credentials.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.EmailVtex
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.ResetPassEntity

class ForgotPasswordRemoteDataSource (
    private val api: ForgotPasswordAPI
): BaseDataSource() {

    /**
     * Passes the email params unchanged to the token request.
     */
    fun generateToken(params: EmailVtex) = call {
        api.generateToken(params)
    }

    fun resetPass(params: ResetPassEntity) = call {
        api.resetPass(params)
    }

}
