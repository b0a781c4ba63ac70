/*
 * Gson payload holding an installment count, a loan amount and an insurance amount, each read from
 * its Portuguese JSON key.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import com.google.gson.annotations.SerializedName

data class LoanInsuranceRequestEntity(
    @SerializedName("numeroParcelasAdesao") val installmentsNumber: Int? = null,
    @SerializedName("valorEmprestimo") val loanValue: Double? = null,
    @SerializedName("valorSeguro") val insuranceValue: Double? = null
)
