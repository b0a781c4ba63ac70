/*
 * Retrofit declaration of the token validation GET request, whose suspend call returns no value.
 */
package br.com.pelnenia.blackjack.ceapay.common.token.data.remote

import retrofit2.http.GET

interface ValidateUserTokenAPI {

    @GET(VALIDATE_USER_TOKEN)
    suspend fun validateUserToken()

    companion object {
        const val VALIDATE_USER_TOKEN = "VBJRFS1.0/auth/validar"
    }
}
