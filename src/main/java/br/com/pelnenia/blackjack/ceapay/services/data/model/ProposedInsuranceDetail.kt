/*
 * Describes a proposed insurance offer as Gson reads it from JSON: its coverage list, descriptive
 * texts and monetary amounts, with the coverage list feeding the getAccordion conversion.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming or removing these fields, which Gson reads reflectively;
 * every field defaults to null.
 */
@Parcelize
@Keep
data class ProposedInsuranceDetail(
    @SerializedName("coberturas")
    val coverageList: List<Coverage>? = null,
    @SerializedName("descricaoSeguro")
    val insuranceDescription: String? = null,
    @SerializedName("garantiaSeguradora")
    val warranty: String? = null,
    @SerializedName("nomeSeguro")
    val insuranceName: String? = null,
    @SerializedName("termoContratacao")
    val hiringTerms: String? = null,
    @SerializedName("valorIndenizacao")
    val prizeValue: Double? = null,
    @SerializedName("valorPagoPeloCliente")
    val paidValue: Double? = null,
    @SerializedName("valorSorteioMensal")
    val sweepstakesValue: Double? = null
) : Parcelable
