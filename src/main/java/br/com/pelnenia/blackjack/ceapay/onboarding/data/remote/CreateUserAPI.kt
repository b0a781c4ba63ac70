/*
 * Declares the Retrofit endpoint that posts a new account's data as the JSON body; the suspend
 * call returns Unit, so any reply body is ignored and a non-2xx status surfaces as an exception.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.remote

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.CreateUserEntity
import retrofit2.http.Body
import retrofit2.http.POST

interface CreateUserAPI {

    @POST(API_CREATE_USER_BASE)
    suspend fun createUser(@Body data: CreateUserEntity)

    companion object {
        const val API_CREATE_USER_BASE = "VBJRFS1.0/auth/criar-conta"
    }
}
