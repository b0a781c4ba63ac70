/*
 * Carries the values of a personal loan contract, such as amount, installment count, first due
 * date, token, PIX key and insurance choice, under Portuguese JSON keys, and is Parcelable for
 * passing between components.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CEAPersonalLoanContractEntity(
    @field:SerializedName("valorTransacao")
    val transactionValue: Double? = null,
    @field:SerializedName("numeroParcelas")
    val parcelQuantity: Int? = null,
    @field:SerializedName("dataPrimeiroVencimento")
    val dueDate: String? = null,
    @field:SerializedName("token")
    val token: String? = null,
    @field:SerializedName("tipoChavePIX")
    val pixType: String? = null,
    @field:SerializedName("chavePIX")
    val pixKey: String? = null,
    @field:SerializedName("contratarSeguro")
    val hireInsurance: Boolean? = null
) : Parcelable
