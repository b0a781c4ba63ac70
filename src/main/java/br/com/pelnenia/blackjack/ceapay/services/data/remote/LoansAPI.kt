/*
 * Declares loan endpoints as a Retrofit interface whose suspend methods each issue one request
 * against a relative route from the companion object. The methods cover listing available and
 * contracted loans, simulating installments, contracting a loan, and managing a contracted loan by
 * cancelling it, simulating or making an installment advance, or reading its insurance. Pix key
 * validation and loan insurance sit alongside these. The interface itself enforces no call order,
 * and methods returning Unit ignore the response body, so only failures reach the caller.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.remote

import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAInstallmentsSimulationValue
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEALoanDetailEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanContractEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanContractedDetails
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanInstallmentsEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.CeaLoanInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.ContractedLoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanInsuranceDetails
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanInsuranceRequestEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.PixKeyValidationEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoansAPI {

    @GET(LOANS_API)
    suspend fun getAvailableLoans(): List<LoanDataEntity>

    @GET(CEA_LOAN_CONTRACTED)
    suspend fun getContractedLoans(): ContractedLoanDataEntity

    @GET(CEA_LOAN_DETAILS)
    suspend fun getCeaLoanDetails(): CEALoanDetailEntity

    /**
     * Installment options are fetched with a POST that carries the simulation value in the body,
     * not in a query string.
     */
    @POST(CEA_LOAN_INSTALLMENTS)
    suspend fun getCeaLoanInstallmentsOptions(@Body selectedValue: CEAInstallmentsSimulationValue): CEAPersonalLoanInstallmentsEntity

    @POST(CEA_LOAN_PROCEED)
    suspend fun proceedWithLoan(@Body loanInfo: CEAPersonalLoanContractEntity)

    /**
     * Both values go as query parameters that Retrofit URL-encodes, and the key type is sent as
     * the plain string pixEnumName.
     */
    @GET(PIX_KEY_VERIFY)
    suspend fun verifyPixKey(
        @Query("tipoChavePIX") pixEnumName: String,
        @Query("chavePIX") pixKey: String
    ): PixKeyValidationEntity

    /**
     * The Double is rendered with its toString, so a loanValue of 1500.0 sends
     * valorEmprestimoPessoal=1500.0.
     */
    @GET(CEA_INSURANCE_LOAN_DETAILS)
    suspend fun getLoanInsuranceDetails(@Query("valorEmprestimoPessoal") loanValue: Double): LoanInsuranceDetails

    @POST(CEA_INSURANCE_LOAN_PROCEED)
    suspend fun proceedWithInsurance(@Body body: LoanInsuranceRequestEntity)

    /**
     * The loan is identified by a query parameter named authorizationCode, the same parameter
     * advanceCeaLoanInstallments uses.
     */
    @POST(CEA_CONTRACTED_LOAN_CANCEL)
    suspend fun cancelCeaLoan(@Query("authorizationCode") loanId: String)

    @GET(CEA_CONTRACTED_INSURANCE_DETAILS)
    suspend fun getContractedLoanInsuranceDetails(@Path("id") insuranceCode: String): CeaLoanInsuranceDataEntity

    /**
     * Despite the get prefix, this is a POST with no body, and loanId fills {loanId} in the route.
     */
    @POST(CEA_CONTRACTED_LOAN_DETAILS)
    suspend fun getContractedCEALoanDetails(@Path("loanId") loanId: String): CEAPersonalLoanContractedDetails

    /**
     * Both arguments become query parameters, so installments 3 and loanId "A1" send
     * ?qtdParcelas=3&authorizationCode=A1.
     */
    @POST(CEA_CONTRACTED_LOAN_ADVANCE)
    suspend fun advanceCeaLoanInstallments(
        @Query("qtdParcelas") installments: Int,
        @Query("authorizationCode") loanId: String
    )

    /**
     * The routes mix several version prefixes written inline, so each one must be edited on its
     * own, and PIX_KEY_VERIFY has no prefix at all.
     */
    companion object {
        const val LOANS_API = "VBJRFS1.0/emprestimos"
        const val CEA_LOAN_DETAILS = "VBJRFS1.0/emprestimos/pessoal"
        const val CEA_LOAN_CONTRACTED = "VBJRFS2.0/emprestimos/contratados"
        const val CEA_LOAN_INSTALLMENTS = "VBJRFS1.0/emprestimos/cartao/parcelamento/transacao/simulacao"
        const val CEA_LOAN_PROCEED = "VBJRFS1.0/emprestimos/pessoal/contratar"
        const val CEA_CONTRACTED_LOAN_CANCEL = "VBJRFS1.0/emprestimos/pessoal/cancelar"
        const val PIX_KEY_VERIFY = "pix/validate"

        const val CEA_INSURANCE_LOAN_DETAILS = "VBJRFS2.1/emprestimo-pessoal/seguro/informacoes"
        const val CEA_INSURANCE_LOAN_PROCEED = "VBJRFS2.1/adesao/seguro/emprestimo-pessoal"
        const val CEA_CONTRACTED_INSURANCE_DETAILS = "VBJRFS2.1/emprestimo-pessoal/informacoes-seguro-contratado/{id}"
        const val CEA_CONTRACTED_LOAN_DETAILS = "VBJRFS2.0/emprestimos/pessoal/antecipar/simular/{loanId}"
        const val CEA_CONTRACTED_LOAN_ADVANCE = "VBJRFS1.0/emprestimos/pessoal/antecipar/parcela"
    }
}
