/*
 * Retrofit endpoint declarations for the forgot-password flow: requesting a token for an email,
 * and posting a password reset. Both suspend and return nothing.
 */
package br.com.pelnenia.blackjack.ceapay.login.data.credentials.remote

import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.EmailVtex
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.ResetPassEntity

import retrofit2.http.Body
import retrofit2.http.POST

interface ForgotPasswordAPI {
    @POST
    suspend fun generateToken(@Body params: EmailVtex)

    @POST(API_RESET_PASS)
    suspend fun resetPass(@Body params: ResetPassEntity)

    companion object {
        private const val API = "VBJRFS1.0/auth"
        // Builds the reset path by appending alterar-senha to the auth prefix, relative to the
        // Retrofit base URL.
        private const val API_RESET_PASS = "$API/alterar-senha"
    }
}
