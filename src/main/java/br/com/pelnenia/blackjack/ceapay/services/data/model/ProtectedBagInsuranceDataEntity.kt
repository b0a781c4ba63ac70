/*
 * Holds a protected-bag insurance offer or contract as read from JSON through Gson's
 * SerializedName keys, and passes it between Android components as a Parcelable. The raw server
 * fields stay as constructor properties. The derived values (sorted advantages, mapped status,
 * formatted start date and cancel messages) are recomputed from those fields on each access, so
 * they never go stale. The CancelMessage implementation gathers the retention, popup and
 * API-cancel fields for the shared cancellation flow.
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
 * Every property is nullable with a null default, so any missing value reads as null. The two
 * private properties are exposed only through the mapped getters below.
 */
@Parcelize
data class ProtectedBagInsuranceDataEntity(
    @SerializedName("avisoPrivacidade")
    val privacyNotice: String? = null,
    @SerializedName("beneficios")
    val benefits: List<Benefit>? = null,
    @SerializedName("coberturas")
    val coverages: List<Coverage>? = null,
    @SerializedName("dataAdesao")
    val startDate: String? = null,
    @SerializedName("dependentes")
    val dependants: String? = null,
    @SerializedName("descricaoDependentes")
    val dependantDescriptions: String? = null,
    @SerializedName("descricaoSeguro")
    val insuranceDescription: String? = null,
    @SerializedName("entendaValores")
    val valuesExplanation: String? = null,
    @SerializedName("informacoesAdicionais")
    val additionalInfo: String? = null,
    @SerializedName("nomeSeguro")
    val insuranceName: String? = null,
    @SerializedName("planos")
    val plansList: List<PlanOptions>? = null,
    @SerializedName("revisao")
    val reviewString: String? = null,
    @SerializedName("termoContratacao")
    val fullTerms: String? = null,
    @SerializedName("termoResumido")
    val shortTerms: String? = null,
    @SerializedName("tipoServico")
    val serviceType: String? = null,
    @SerializedName("vantagens")
    private val _advantages: List<Advantages>? = null,
    @SerializedName("informacoesImportantes")
    val importantInformation: String? = null,
    @SerializedName("cancelar")
    val cancelMessage: String? = null,
    @SerializedName("status")
    private val _contractedHealthInsuranceStatus: ContractedHealthInsuranceStatus? = null,
    @SerializedName("valor")
    val contractedInsurancePrice: Double? = null,
    @SerializedName("retencao")
    val retentionDescription: MessageEntity? = null,
    @SerializedName("popup")
    val confirmCancelDescription: MessageEntity? = null,
    @SerializedName("cancelarViaAPI")
    val cancelWithAPI: Boolean? = null,
    @SerializedName("infoCTA")
    val infoCTAEntity: InfoCTAEntity? = null
) : Parcelable, CancelMessage {
    // Left out of the parcel and computed from _advantages on each access, sorted by
    // exhibitionOrder. The sort is stable, so equal orders keep server order. A null list stays
    // null.
    @IgnoredOnParcel
    val advantages: List<Advantages>?
        get() = _advantages?.sortedBy { it.exhibitionOrder }

    // Maps the server's status one to one onto ActualInsuranceStatus. It is left out of the parcel
    // because it is derived from _contractedHealthInsuranceStatus, which is parcelled.
    @IgnoredOnParcel
    val contractedStatus: ActualInsuranceStatus?
        get() = when (_contractedHealthInsuranceStatus) {
        // Example: a JSON status of "ATIVO" gives ACTIVE.
        ContractedHealthInsuranceStatus.ATIVO -> ActualInsuranceStatus.ACTIVE
        ContractedHealthInsuranceStatus.PROCESSANDO -> ActualInsuranceStatus.PROCESSING
        ContractedHealthInsuranceStatus.NEGADO -> ActualInsuranceStatus.DENIED
        null -> null
    }

    // Returns null when startDate is null. Otherwise formatDate parses and reformats the date with
    // the given pattern, which defaults to DATE_WITH_TIMEZONE_Z.
    fun getStartDateFormatted(format: String = String.DATE_WITH_TIMEZONE_Z): String? {
        return startDate?.formatDate(format)
    }

    // Constant names must match the JSON "status" values exactly, since Gson maps enum constants
    // by name and none carry SerializedName here.
    enum class ContractedHealthInsuranceStatus {
        ATIVO, PROCESSANDO, NEGADO
    }

    // Rebuilt on each access from the retention and popup messages and the API-cancel flag, plus
    // this product's abort-cancellation button label.
    override val cancelMessages: CancelMessages
        get() = CancelMessages(
            retentionDescription,
            confirmCancelDescription,
            cancelWithAPI,
            R.string.abort_cancellation_protected_bag_button
        )
}
