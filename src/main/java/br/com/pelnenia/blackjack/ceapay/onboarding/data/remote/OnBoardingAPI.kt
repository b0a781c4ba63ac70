/*
 * Declares the Retrofit endpoints for onboarding: first-access data and token validation, three
 * numbered proposal steps, a proposal status poll and an express client update. Each method is a
 * suspend call whose argument is serialized as the body or path, and whose reply, where a type is
 * declared, is deserialized into a domain entity; Unit-returning calls discard any body. Paths are
 * relative strings built in the companion object and resolved against the Retrofit base URL.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.remote

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.ExpressOnboardingEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.OnboardingToken
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.SimpleStepResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepOnePostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepThirdPostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepThirdResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepTwoPostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OnBoardingAPI {

    @POST(FIRST_ACCESS_DATA_API)
    suspend fun sendFirstAccessData(@Body data: FirstAccessData)

    @POST(FIRST_ACCESS_TOKEN_API)
    suspend fun validateToken(@Body token: OnboardingToken): OnboardingToken

    @POST(FIRST_STEP_API)
    suspend fun sendStepOne(@Body data: StepOnePostEntity): StepResponseEntity

    @POST(SECOND_STEP_API)
    suspend fun sendStepTwo(@Body data: StepTwoPostEntity): SimpleStepResponseEntity

    @POST(THIRD_STEP_API)
    suspend fun sendStepThird(@Body data: StepThirdPostEntity): StepThirdResponseEntity

    /**
     * Retrofit URL-encodes id into the {id} segment of PROPOSAL_POLL_API, so id 42 requests
     * v2/proposta/status/42.
     */
    @GET(PROPOSAL_POLL_API)
    suspend fun poolFor(@Path("id") id: String): StepResponseEntity

    @PUT(SEND_EXPRESS_DATA)
    suspend fun sendExpressData(@Body userInfo: ExpressOnboardingEntity)

    companion object {
        private const val BASE_STEPS_API_V1 = "v1/proposta/"
        private const val BASE_STEPS_API_V2 = "v2/proposta/"
        const val FIRST_ACCESS_TOKEN_API = "v1/validacao/primeiro/acesso"
        const val FIRST_ACCESS_DATA_API = "v1/primeiro/acesso"
        // Step one and the status poll use the v2 base while steps two and three stay on v1, so
        // this resolves to v2/proposta/etapa1.
        const val FIRST_STEP_API = "${BASE_STEPS_API_V2}etapa1"
        const val SECOND_STEP_API = "${BASE_STEPS_API_V1}etapa2"
        const val THIRD_STEP_API = "${BASE_STEPS_API_V1}etapa3"
        const val PROPOSAL_POLL_API = "${BASE_STEPS_API_V2}status/{id}"
        const val SEND_EXPRESS_DATA = "VBJRFS1.0/express/clientes"
    }
}
