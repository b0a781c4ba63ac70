/*
 * Carries a personal loan's authorization code, product, popup text, link, insurance info, type,
 * date and value, mapped from Portuguese JSON keys by @SerializedName and made Parcelable for
 * passing through an Intent or Bundle.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each property defaults to null, so the class can be built with no arguments, and callers must
 * handle null for any key the JSON omits.
 */
@Parcelize
data class CEAPersonalLoanDataEntity(
    @SerializedName("codigoAutorizacao")
    val authorizeCode: String? = null,
    @SerializedName("produto")
    val productName: String? = null,
    @SerializedName("popUp")
    val popupMessage: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("infoSeguro")
    val loanInfo: String? = null,
    @SerializedName("tipo")
    val type: String? = null,
    @SerializedName("possuiSeguroEP")
    val hasPersonalLoan: Boolean? = null,
    @SerializedName("dataAdesaoEmprestimo")
    val loanDate: String? = null,
    @SerializedName("valorEmprestimo")
    val loanValue: Double? = null
) : Parcelable
