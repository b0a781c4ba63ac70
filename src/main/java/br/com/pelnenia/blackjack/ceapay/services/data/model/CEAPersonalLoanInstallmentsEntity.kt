/*
 * Gson model for a personal loan installment quote: rate, minimum withdrawal value, first due date
 * and the available installment options.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so a missing JSON key leaves null and the dueDate
 * text is kept unparsed.
 */
@Parcelize
data class CEAPersonalLoanInstallmentsEntity(
    @SerializedName("entendaSuasTaxas")
    val understoodYourTaxes: String? = null,
    @SerializedName("taxaJuro")
    val taxPercentage: Double? = null,
    @SerializedName("valorMinimoSaque")
    val loanMinLimitValue: Double? = null,
    @SerializedName("dataVencimentoPrimeiraParcela")
    val dueDate: String? = null,
    @SerializedName("parcelamentoPlano")
    val installments: List<CEAPersonalLoanInstallmentOptions>? = null
) : Parcelable
