/*
 * Retrofit GET that looks up a client's status by CPF and parses the response body into
 * VerificationByCPFModel.
 */
package br.com.pelnenia.blackjack.ceapay.login.data.credentials.remote

import br.com.pelnenia.blackjack.ceapay.login.domain.model.VerificationByCPFModel

import retrofit2.http.GET
import retrofit2.http.Path

interface LoginCPFAPI {

    @GET(EMAIL_CLIENT_BY_CPF)
    suspend fun getEmailClientByCPF(@Path("cpf")userCPF: String): VerificationByCPFModel

    companion object {
        const val EMAIL_CLIENT_BY_CPF = "VBJRFS2.1/status/{cpf}"
    }
}
