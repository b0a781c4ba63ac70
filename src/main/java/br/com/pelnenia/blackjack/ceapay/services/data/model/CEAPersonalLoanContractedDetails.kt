/*
 * Holds a contracted personal loan's total, PIX key, insurance and cancel flags and installment
 * lists, read from JSON by Gson through Portuguese keys set in @SerializedName and passed between
 * Android components as a Parcelable.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CEAPersonalLoanContractedDetails(
    @SerializedName("valorTotal")
    val totalValue: Double? = null,

    @SerializedName("chavePIX")
    val pixKey: String? = null,

    @SerializedName("possuiSeguroEmprestimo")
    val hasInsurance: Boolean? = null,

    @SerializedName("cancelamentoHabilitado")
    val canCancelLoan: Boolean? = null,

    @SerializedName("quantidadeParcelasRestantes")
    val remainingInstallments: List<ContractedCEAPersonalLoanInstallment>? = null,

    @SerializedName("parcelas")
    val installments: List<ContractedCEAPersonalLoanInstallment>? = null,
) : Parcelable
