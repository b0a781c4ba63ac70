/*
 * Retrofit declaration of the login and refresh POST endpoints. Each takes an AuthBody and returns
 * an AuthEntity, and each is tagged with its own header marker.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.auth0.remote

import br.com.pelnenia.blackjack.ceapay.security.data.annotations.AuthHeaders
import br.com.pelnenia.blackjack.ceapay.security.data.annotations.RefreshHeaders
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthBody
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthEntity
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @AuthHeaders
    @POST(AUTH_URL)
    suspend fun requestToken(@Body body: AuthBody): AuthEntity

    @RefreshHeaders
    @POST(REFRESH_URL)
    suspend fun refreshToken(@Body body: AuthBody): AuthEntity

    companion object {
        /**
         * These are relative paths, resolved against the Retrofit base URL.
         */
        const val AUTH_URL = "VBJRFS2.0/auth/login"
        const val REFRESH_URL = "VBJRFS1.0/auth/refresh-token"
    }
}
