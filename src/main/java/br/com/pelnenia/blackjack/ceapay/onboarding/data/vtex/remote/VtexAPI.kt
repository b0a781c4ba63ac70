/*
 * Retrofit declarations for two VTEX onboarding calls: a GET that puts the CPF into the {cpf} path
 * segment and returns a VerificationModel, and a POST that sends a VtexEmailEntity body.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.remote

import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.model.VtexEmailEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.VerificationModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface VtexAPI {

    @GET(VTEX_USER_CHECK)
    suspend fun checkIfUserIsVTEX(@Path("cpf") userCPF: String): VerificationModel

    @POST(SEND_EMAIL_ACCESS_KEY)
    suspend fun sendCodeToEmail(@Body email: VtexEmailEntity)

    companion object {
        const val VTEX_USER_CHECK = "v2/email/cpf/{cpf}"
        const val SEND_EMAIL_ACCESS_KEY = "v2/apis/vtex/user/register/email"
    }

}
