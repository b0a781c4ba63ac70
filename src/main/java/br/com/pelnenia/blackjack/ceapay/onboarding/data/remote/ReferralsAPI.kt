/*
 * Declares the Retrofit GET that looks up a referral code.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.remote

import br.com.pelnenia.blackjack.ceapay.onboarding.data.model.ReferralValidationResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ReferralsAPI {

    companion object {
        const val REFERRALS_API = "v2/proposta/consultaCodigo/{code}"
    }

    @GET(REFERRALS_API)
    suspend fun checkReferralCode(@Path("code") code: String): ReferralValidationResponse
}
