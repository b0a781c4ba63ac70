/*
 * Declares insurance endpoints as a Retrofit interface: Retrofit generates the client, and each
 * suspend method makes one request and converts the response body into the declared entity. Each
 * insurance kind has an offer-details call, a contracted-details call and a hire call, next to
 * shared listing and cancellation calls. Routes are relative paths built in the companion object,
 * so they resolve against the base URL the Retrofit instance was built with.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.remote

import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelInsuranceReason
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelReasonEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDependantData
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.HireInsuranceEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.InsuranceCancelResponseEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.InsurancesListEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InsurancesAPI {

    /**
     * AVAILABLE INSURANCES
     */
    @GET(AVAILABLE_API)
    suspend fun getAvailableInsurances(): InsurancesListEntity

    /**
     * CONTRACTED INSURANCES
     */
    @GET(CONTRACTED_API)
    suspend fun getContractedInsurances(): InsurancesListEntity

    /**
     * CANCEL INSURANCE
     */
    @POST(CANCEL_INSURANCE)
    suspend fun cancelInsurance(
        @Query("produtoTipoEnum") code: String,
        @Query("idEmprestimoSeguro") id: String?,
    ): InsuranceCancelResponseEntity

    /**
     * Shares its path with sendCancelReasons, and Retrofit tells the two apart only by HTTP
     * method, so changing this constant moves both calls.
     */
    @GET(CANCEL_INSURANCE_REASONS)
    suspend fun getCancelReasons(): List<CancelReasonEntity>

    /**
     * Returns Unit, so any response body is discarded, but a non-2xx status still surfaces as an
     * exception from the suspend call.
     */
    @POST(CANCEL_INSURANCE_REASONS)
    suspend fun sendCancelReasons(
        @Query("tipoSeguro") insuranceName: String,
        @Body reason: CancelInsuranceReason
    )

    /**
     * DENTAL INSURANCE
     */
    @GET(DENTAL_INSURANCE_DATA_API)
    suspend fun getDentalInsuranceDetails(): DentalInsuranceDataEntity

    @GET(CONTRACTED_DENTAL_INSURANCE_DATA_API)
    suspend fun getContractedDentalInsuranceDetails(): DentalInsuranceDataEntity

    @POST(HIRE_DENTAL_INSURANCE)
    suspend fun hireDentalInsurance(@Body dependantData: List<DentalInsuranceDependantData>)

    /**
     * HEALTH INSURANCE
     */
    @GET(HEALTH_INSURANCE_DATA_API)
    suspend fun getHealthInsuranceDetails(): HealthInsuranceDataEntity

    @GET(CONTRACTED_HEALTH_INSURANCE_DATA_API)
    suspend fun getContractedHealthInsuranceDetails(): HealthInsuranceDataEntity

    /**
     * Unlike the other hire calls, the plan travels in the URL: planId replaces the {planId}
     * placeholder in HIRE_HEALTH_INSURANCE, URL-encoded, so "P1" requests
     * v1/assistencia/adesao/saude/P1.
     */
    @POST(HIRE_HEALTH_INSURANCE)
    suspend fun hireHealthInsurance(@Path("planId") planId: String)

    /** PROTECTED BAG INSURANCE
     * */
    @GET(PROTECTED_BAG_INSURANCE_DATA_API)
    suspend fun getProtectedBagInsuranceDetails(): ProtectedBagInsuranceDataEntity

    @GET(CONTRACTED_PROTECTED_BAG_INSURANCE_DATA_API)
    suspend fun getContractedProtectedBagInsuranceDetails(): ProtectedBagInsuranceDataEntity

    /**
     * Returns HireInsuranceEntity, while the dental and health hire calls return nothing, and code
     * fills {code} in the route.
     */
    @POST(HIRE_PROTECTED_BAG_INSURANCE)
    suspend fun hireProtectedBagInsurance(@Path("code") code: String): HireInsuranceEntity


    companion object {
        /**
         * The private prefixes are inlined into the public constants at compile time, which is
         * needed because annotation arguments must be compile-time constants.
         */
        private const val API_V1 = "v1/"

        private const val API_V2_1 = "VBJRFS2.1/"
        const val AVAILABLE_API = "${API_V2_1}obter-seguros-disponiveis"
        const val CONTRACTED_API = "${API_V2_1}lista-seguros-contratados"
        const val CANCEL_INSURANCE = "${API_V2_1}cancelar"
        const val CANCEL_INSURANCE_REASONS = "${API_V2_1}motivos-seguros"

        const val DENTAL_INSURANCE_DATA_API = "${API_V1}valores-plano-odonto-contratar/C&A_ODONTO"
        /**
         * The dental and health contracted-details routes spell their version prefix inline
         * instead of reusing a constant, so changing API_V1 or API_V2_1 does not move them.
         */
        const val CONTRACTED_DENTAL_INSURANCE_DATA_API = "VBJRFS1.0/dados-plano-odonto-contratado"
        const val HIRE_DENTAL_INSURANCE = "${API_V1}plano/adesao/odonto/C&A_ODONTO"

        const val HEALTH_INSURANCE_DATA_API = "${API_V1}valores-assistencia-saude-contratar/SEGURO_SAUDE"
        const val CONTRACTED_HEALTH_INSURANCE_DATA_API = "VBJRFS1.0/dados-assistencia-saude-contratado"
        const val HIRE_HEALTH_INSURANCE = "${API_V1}assistencia/adesao/saude/{planId}"

        /**
         * The protected bag offer and contracted routes sit under API_V2_1, while its hire route
         * sits under API_V1.
         */
        const val PROTECTED_BAG_INSURANCE_DATA_API = "${API_V2_1}valores-seguro-contratar/SEGURO_BOLSA_PROTEGIDA"
        const val HIRE_PROTECTED_BAG_INSURANCE = "${API_V1}seguro/adesao/seguro/{code}"
        const val CONTRACTED_PROTECTED_BAG_INSURANCE_DATA_API = "${API_V2_1}valores-seguro-contratado/SEGURO_BOLSA_PROTEGIDA"
    }
}
