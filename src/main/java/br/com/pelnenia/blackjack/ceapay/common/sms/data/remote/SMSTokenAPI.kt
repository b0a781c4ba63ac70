/*
 * Retrofit contract for the SMS token endpoints: two take the CPF in the path, two take a flow
 * name as a query parameter. Each method is a suspend function that returns the parsed body
 * directly, so network or parsing failures surface as exceptions to the caller.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.data.remote

import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSTokenResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSValidationResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.VerifySmsEntity

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SMSTokenAPI {
    companion object {
        const val SEND_SMS_TO_CPF = "VBJRFS1.0/sms/envio/token/{cpf}"
        const val VERIFY_SMS = "VBJRFS2.0/fluxoMobile/{cpf}"

        const val SEND_TOKEN_API = "VBJRFS2.2/envio/token"
        const val VALIDATE_TOKEN_API = "VBJRFS2.2/valida/token"
    }

    /**
     * The cpf argument replaces {cpf} in the path.
     */
    @POST(SEND_SMS_TO_CPF)
    suspend fun requestCode(@Path("cpf") cpf: String): SMSTokenResponse

    /**
     * Issues a GET with the code as the tokenSms query value and returns a VerifySmsEntity rather
     * than a validation response.
     */
    @GET(VERIFY_SMS)
    suspend fun validateCode(
        @Path("cpf") cpf: String,
        @Query("tokenSms") code: String
    ): VerifySmsEntity

    /**
     * No CPF here; the flow string alone goes out as the fluxo query value.
     */
    @POST(SEND_TOKEN_API)
    suspend fun requestNewToken(@Query("fluxo") queryFlow: String): SMSTokenResponse

    /**
     * Retrofit leaves a null sessionId or syncId out of the query string.
     */
    @GET(VALIDATE_TOKEN_API)
    suspend fun validateToken(
        @Query("fluxo") queryFlow: String,
        @Query("token") token: String,
        @Query("sessionId") sessionId: String?,
        @Query("syncId") syncId: String?
    ): SMSValidationResponse
}
