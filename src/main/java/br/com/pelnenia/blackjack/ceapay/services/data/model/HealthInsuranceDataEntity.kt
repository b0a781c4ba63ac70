/*
 * Holds a health insurance product parsed from JSON, with Gson mapping each Portuguese key to a
 * nullable field that defaults to null. The object is Parcelable, but only constructor properties
 * are parcelled; advantages and contractedStatus are recomputed from private backing fields on
 * every read. Cancellation texts are bundled through the CancelMessage contract, and the start
 * date is formatted on demand.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DATE_WITH_TIMEZONE_Z
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatDate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The two private fields keep the raw values as received, and callers reach them only through the
 * derived getters below.
 */
@Parcelize
data class HealthInsuranceDataEntity(
    @SerializedName("avisoPrivacidade") val privacyNotice: String? = null,
    @SerializedName("beneficios") val benefits: List<Benefit>? = null,
    @SerializedName("coberturas") val coverages: List<Coverage>? = null,
    @SerializedName("dataAdesao") val startDate: String? = null,
    @SerializedName("dependentes") val dependants: String? = null,
    @SerializedName("descricaoDependentes") val dependantDescriptions: String? = null,
    @SerializedName("descricaoSeguro") val insuranceDescription: String? = null,
    @SerializedName("entendaValores") val valuesExplanation: String? = null,
    @SerializedName("informacoesAdicionais") val additionalInfo: String? = null,
    @SerializedName("nomeSeguro") val insuranceName: String? = null,
    @SerializedName("planos") val plansList: List<PlanOptions>? = null,
    @SerializedName("revisao") val reviewString: String? = null,
    @SerializedName("termoContratacao") val fullTerms: String? = null,
    @SerializedName("termoResumido") val shortTerms: String? = null,
    @SerializedName("tipoServico") val serviceType: String? = null,
    @SerializedName("vantagens") private val _advantages: List<Advantages>? = null,
    @SerializedName("cancelar") val cancelMessage: String? = null,
    @SerializedName("status") private val _contractedHealthInsuranceStatus: ContractedHealthInsuranceStatus? = null,
    @SerializedName("valor") val contractedInsurancePrice: Double? = null,
    @SerializedName("retencao") val retentionDescription: MessageEntity? = null,
    @SerializedName("popup") val confirmCancelDescription: MessageEntity? = null,
    @SerializedName("cancelarViaAPI") val cancelWithAPI: Boolean? = null,
    @SerializedName("infoCTA") val infoCTAEntity: InfoCTAEntity? = null
) : Parcelable, CancelMessage {

    // Derived on each access rather than parcelled, so it is always rebuilt from _advantages.
    // sortedBy is stable, so entries with the same exhibitionOrder keep
    // their received order.
    @IgnoredOnParcel
    val advantages: List<Advantages>?
        get() = _advantages?.sortedBy { it.exhibitionOrder }

    // Translates the status received in the JSON into ActualInsuranceStatus. For example, a
    // "PROCESSANDO" status yields PROCESSING, and a missing status yields null.
    @IgnoredOnParcel
    val contractedStatus: ActualInsuranceStatus?
        get() = when (_contractedHealthInsuranceStatus) {
        ContractedHealthInsuranceStatus.ATIVO -> ActualInsuranceStatus.ACTIVE
        ContractedHealthInsuranceStatus.PROCESSANDO -> ActualInsuranceStatus.PROCESSING
        ContractedHealthInsuranceStatus.NEGADO -> ActualInsuranceStatus.DENIED
        null -> null
    }

    // Creates a new CancelMessages on every read from the retention text, the popup text and the
    // API flag, and adds the health-specific abort button label.
    override val cancelMessages: CancelMessages
        get() = CancelMessages(
        retentionDescription,
        confirmCancelDescription,
        cancelWithAPI,
        R.string.abort_cancellation_health_button
    )

    // Returns null when startDate is absent. Otherwise it passes the given pattern to formatDate,
    // with DATE_WITH_TIMEZONE_Z as the default.
    fun getStartDateFormatted(format: String = String.DATE_WITH_TIMEZONE_Z): String? =
        startDate?.formatDate(format)

    // Gson matches these constants to the JSON status strings by name, so renaming one breaks
    // parsing of that status.
    enum class ContractedHealthInsuranceStatus { ATIVO, PROCESSANDO, NEGADO }
}
