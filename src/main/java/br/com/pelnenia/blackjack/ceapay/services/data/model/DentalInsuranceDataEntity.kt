/*
 * Holds the dental insurance payload that Gson maps from Portuguese JSON keys, and implements
 * Parcelable so it can be passed whole. A few members add derived views on top of the raw fields:
 * advantages sorted for display, the raw status mapped to a shared status type, cancellation texts
 * bundled for CancelMessage, and the start date formatted.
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
 * Every constructor parameter is nullable with a null default, so any key missing from the payload
 * leaves its property null. The two private fields are read only through the derived getters
 * below.
 */
@Parcelize
data class DentalInsuranceDataEntity(
    @SerializedName("avisoPrivacidade")
    val privacyNotice: String? = null,
    @SerializedName("beneficios")
    val benefits: List<Benefit>? = null,
    @SerializedName("coberturas")
    val coverages: List<Coverage>? = null,
    @SerializedName("dataAdesao")
    val startDate: String? = null,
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
    @SerializedName("cancelar")
    val cancelMessage: String? = null,
    @SerializedName("status")
    private val _contractedDentalInsuranceStatus: ContractedDentalInsuranceStatus? = null,
    @SerializedName("valor")
    val contractedInsurancePrice: Double? = null,
    @SerializedName("sobreDependentes")
    val dependantAbout: String? = null,
    @SerializedName("informacoesImportantes")
    val importantInformations: String? = null,
    @SerializedName("dependentes")
    val dependants: List<Dependent>? = null,
    @SerializedName("valores")
    val dependantValues: List<DependentValue>? = null,
    @SerializedName("informacoesTitular")
    val titularInfo: DentalTitularInfo? = null,
    @SerializedName("retencao")
    val retentionDescription: MessageEntity? = null,
    @SerializedName("popup")
    val confirmCancelDescription: MessageEntity? = null,
    @SerializedName("cancelarViaAPI")
    val cancelWithAPI: Boolean? = null,
    @SerializedName("infoCTA")
    val infoCTAEntity: InfoCTAEntity? = null
) : Parcelable, CancelMessage {

    // Sorted by exhibitionOrder on each read; a null list stays null. Parcelize rebuilds this
    // from the constructor value, so it is not written to the parcel.
    @IgnoredOnParcel
    val advantages
        get() = _advantages?.sortedBy { it.exhibitionOrder }

    // Computed on each read. For example, ATIVO gives ACTIVE and a missing status gives null. The
    // when covers all three constants plus null, so adding a constant to
    // ContractedDentalInsuranceStatus stops this from compiling until a branch is added.
    @IgnoredOnParcel
    val contractedStatus: ActualInsuranceStatus?
        get() = when(_contractedDentalInsuranceStatus) {
        ContractedDentalInsuranceStatus.ATIVO -> ActualInsuranceStatus.ACTIVE
        ContractedDentalInsuranceStatus.PROCESSANDO -> ActualInsuranceStatus.PROCESSING
        ContractedDentalInsuranceStatus.NEGADO -> ActualInsuranceStatus.DENIED
        null -> null
    }

    // Builds a new CancelMessages on each read. It pairs the dental-specific button string
    // resource with the retention, popup and API flag values from the payload, and passes null
    // values through unchanged.
    override val cancelMessages: CancelMessages
        get() = CancelMessages(
        confirmCancelButton = R.string.abort_cancellation_dental_button,
        retentionDescription = retentionDescription,
        confirmCancelDescription = confirmCancelDescription,
        cancelWithAPI = cancelWithAPI,

    )

    // Name and value of the policy holder from "informacoesTitular". Both are optional.
    @Parcelize
    data class DentalTitularInfo(
        @SerializedName("titular")
        val titularName: String? = null,
        @SerializedName("valor")
        val value: Double? = null
    ): Parcelable

    // Unlike the other models here, neither parameter has a default, and value is a non-null
    // Double.
    @Parcelize
    data class DependentValue(
        @SerializedName("opcao")
        val option: String?,
        @SerializedName("valor")
        val value: Double
    ): Parcelable

    // Returns null when startDate is null. Otherwise it hands the raw string and the pattern to
    // formatDate, with DATE_WITH_TIMEZONE_Z as the default pattern.
    fun getStartDateFormatted(format: String = String.DATE_WITH_TIMEZONE_Z) = startDate?.let { it.formatDate(format) }

}
