/*
 * Carries an insurance's name, description, plans, advantages and terms text, which Gson reads
 * from the SerializedName keys and which is Parcelable through Parcelize.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The plan and advantages lists may be null as well as empty.
 */
@Parcelize
data class LoanInsuranceDetails(
    @SerializedName("nomeSeguro")
    val insuranceName: String? = null,
    @SerializedName("descricaoSeguro")
    val insuranceDescription: String? = null,
    @SerializedName("plano")
    val plan: List<LoanInsurancePlans>? = null,
    @SerializedName("vantagens")
    val advantages: List<Advantages>? = null,
    @SerializedName("termoECondicoes")
    val termsAndConditions : String? = null
) : Parcelable
