/*
 * Holds a loan product's details as read from JSON by Gson, with each property bound to its
 * Portuguese key, and is Parcelable so the whole object can be passed between Android components.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null, and callers must handle null.
 */
@Parcelize
data class CEALoanDetailEntity(
    @field:SerializedName("nomeProduto")
    val loanName: String? = null,
    @field:SerializedName("descricaoSeguro")
    val loanDescription: String? = null,
    @field:SerializedName("limiteDisponivel")
    val availableLimit: Double? = null,
    @field:SerializedName("vantagens")
    val advantages: List<Advantages>? = null,
    @field:SerializedName("valores")
    val values: String? = null,
    @field:SerializedName("entendaValores")
    val valuesDescription: String? = null,
    @field:SerializedName("termoECondicoes")
    val termsAndConditions: List<LoanTermsAndConditions>? = null
) : Parcelable
