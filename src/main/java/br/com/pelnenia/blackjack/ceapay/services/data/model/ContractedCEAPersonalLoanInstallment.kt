/*
 * Gson maps numeroParcela and valorParcela onto an installment's nullable number and value;
 * Parcelize lets it travel in a Bundle.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractedCEAPersonalLoanInstallment(
    @SerializedName("numeroParcela")
    val installmentNumber: Int? = null,
    @SerializedName("valorParcela")
    val installmentValue: Double? = null
) : Parcelable
