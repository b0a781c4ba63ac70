/*
 * Holds one loan insurance record that Gson fills from Portuguese JSON keys and that Android
 * passes between components as a Parcelable. The raw status stays private, and callers read
 * contractedStatus, which maps it to ActualInsuranceStatus. sortedAdvantages orders the advantages
 * for display, and cancelMessages bundles the cancellation fields for the CancelMessage interface.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CeaLoanInsuranceDataEntity(
    @SerializedName("idSeguro")
    val id: Int? = null,
    @SerializedName("status")
    private val _contractedLoanInsuranceStatus: ContractedLoanInsuranceStatus? = null,
    @SerializedName("dataAdesao")
    val startDate: String? = null,
    @SerializedName("nomeSeguro")
    val insuranceName: String? = null,
    @SerializedName("codigoProduto")
    val productName: String? = null,
    @SerializedName("descricaoSeguro")
    val insuranceDescription: String? = null,
    @SerializedName("beneficios")
    val benefits: List<MessageEntity>? = null,
    @SerializedName("vantagens")
    val advantages: List<Advantages>? = null,
    @SerializedName("retencao")
    val retentionDescription: MessageEntity? = null,
    @SerializedName("popup")
    val confirmCancelDescription: MessageEntity? = null,
    @SerializedName("cancelar")
    val cancelMessage: String? = null,
    @SerializedName("cancelarViaAPI")
    val cancelWithAPI: Boolean? = null,
    @SerializedName("urlImagem")
    val imageURL: String? = null,
    @SerializedName("valorSeguro")
    val contractedInsurancePrice: Double? = null
): Parcelable, CancelMessage {

    /**
     * Built anew on every read, pairing the retention and popup texts and the API-cancel flag with
     * a fixed abort-button string resource.
     */
    override val cancelMessages: CancelMessages
        get() = CancelMessages(
            retentionDescription,
            confirmCancelDescription,
            cancelWithAPI,
            R.string.abort_cancellation_protected_bag_button
        )

    /**
     * Null when no status was set; because the when is exhaustive, adding an enum constant forces
     * a new mapping here.
     */
    val contractedStatus: ActualInsuranceStatus?
        get() {
            return when(_contractedLoanInsuranceStatus){
                null -> null
                ContractedLoanInsuranceStatus.ATIVO -> ActualInsuranceStatus.ACTIVE
                ContractedLoanInsuranceStatus.PROCESSANDO -> ActualInsuranceStatus.PROCESSING
                ContractedLoanInsuranceStatus.NEGADO -> ActualInsuranceStatus.DENIED
            }
        }

    /**
     * sortedBy is stable, so advantages with equal exhibitionOrder keep their received order; a
     * missing list stays null.
     */
    val sortedAdvantages: List<Advantages>?
        get() = advantages?.sortedBy {
            it.exhibitionOrder
        }

    /**
     * These constants carry no SerializedName, so Gson matches them to the JSON status strings by
     * their exact names.
     */
    enum class ContractedLoanInsuranceStatus{
        ATIVO,
        PROCESSANDO,
        NEGADO
    }
}
