/*
 * Holds the details of a contracted insurance, read from JSON through Gson field names and passed
 * between Android components as a Parcelable. An extension turns a list of Detail entries into
 * LabelValueBoldItem rows for display.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueBoldItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON leaves its
 * property null.
 */
@Parcelize
data class ContractedInsuranceDetail(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("data_adesao")
    val accessionDate: String? = null,
    @SerializedName("vigencia")
    val validity: String? = null,
    @SerializedName("bilhete_seguro")
    val insuranceTicketNumber: String? = null,
    @SerializedName("numero_da_sorte")
    val luckNumber: String? = null,
    @SerializedName("valorSeguroContratado")
    val insuranceContractedValue: Double? = null,
    @SerializedName("indenizacaSeguroContratado")
    val indemnifiesContractedInsurance: Double? = null,
    @SerializedName("sorteioMensalSeguroContratado")
    val sweepstakesMonthlyContractedInsuranceValue: Double? = null,
    @SerializedName("premio")
    val prize: Double? = null,
    @SerializedName("linkBilheteSeguro")
    val insuranceTicketLink: String? = null,
    @SerializedName("linkResumoDoSeguro")
    val insuranceSummaryLink: String? = null,
    @SerializedName("garantiaSeguradora")
    val warranty: String? = null,
    @SerializedName("maisDetalhes")
    val moreDetails: List<Detail>? = null,
    @SerializedName("coberturas")
    val coverageList: List<Coverage>? = null,
    @SerializedName("termoContratacao")
    val hiringTerms: String? = null,
    @SerializedName("descricaoSeguro")
    val insuranceDescription: String? = null,
    @SerializedName("nomeSeguro")
    val insuranceName: String? = null
) : Parcelable

fun List<Detail>.getLabelValueBold(): List<LabelValueBoldItem> {
    // This local helper maps null to an empty string, so a missing title or message never reaches
    // LabelValueBoldItem as null.
    fun String?.orEmpty(): String {
        return this ?: ""
    }

    // Items are built first and then filtered, so only a null or empty title drops an entry. For
    // example, a null title with message "x" becomes ("", "x") and is removed. A titled entry with
    // a null message is kept with an empty value.
    return this.map { LabelValueBoldItem(it.detailTitle.orEmpty(), it.detailMessage.orEmpty()) }
        .filter { it.title.isNotEmpty() }
}
