/*
 * Gson-mapped, parcelable model of an onboarding step response, whose nested types hold the
 * proposal, its customer and the current step. Gson fills each field from the JSON key in its
 * SerializedName, so every field is nullable and stays null when its key is absent. A caller can
 * check isSuccess or use getIfSuccess, then call getConsolidatedStatus. That method folds step
 * type, step status, step name and proposal status into one ConsolidatedStatus. Any combination it
 * does not recognise ends as REQUEST_ERROR, so the result is never null.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepResponseEntity(
    @SerializedName("data")
    val data: StepResponseData? = null,

    @SerializedName("errors")
    val errors: List<String>? = null,

    @SerializedName("links")
    val links: List<String>? = null,
) : Parcelable {

    /**
     * True when errors is null or empty; data is not inspected, so a response with no errors and
     * no data still counts as success.
     */
    val isSuccess get() = errors.isNullOrEmpty()

    /**
     * Returns this same instance when isSuccess holds, otherwise null, for use in safe-call
     * chains.
     */
    fun getIfSuccess() = takeIf { it.isSuccess }

    enum class ConsolidatedStatus {
        POLL_AGAIN,
        DENY_REQUEST,
        APPROVE_REQUEST,
        GO_TO_NEXT_STEP,
        REQUEST_ERROR,
        BACK_TO_BIOMETRICS
    }

    /**
     * Does not look at errors. A missing data or currentStep gives a null stepType, which falls to
     * the else branch and yields REQUEST_ERROR.
     */
    fun getConsolidatedStatus(): ConsolidatedStatus {
        val stepStatus = data?.currentStep?.status
        val stepType = data?.currentStep?.stepType

        val consolidatedStatus = when (stepType) {
            StepResponseData.CurrentStep.StepType.COLLECTION -> {
                // For COLLECTION, a name flagged by needsCorrection wins over the status, so it
                // yields BACK_TO_BIOMETRICS even while FILLING.
                val needsCorrection = data?.currentStep?.needsCorrection

                if (needsCorrection == true) {
                    ConsolidatedStatus.BACK_TO_BIOMETRICS
                } else if (stepStatus == StepResponseData.CurrentStep.StepStatus.FILLING) {
                    ConsolidatedStatus.GO_TO_NEXT_STEP
                } else null
            }

            // For QUERY, a FINALIZED step is judged by the proposal status: APPROVED approves,
            // PROCEEDING moves on, and anything else, including EXPIRED or a null status, denies.
            // FILLING or a null step status gives REQUEST_ERROR.
            StepResponseData.CurrentStep.StepType.QUERY -> {
                when (stepStatus) {
                    StepResponseData.CurrentStep.StepStatus.FINALIZED -> {
                        if (data?.status == StepResponseData.ProposalStatus.APPROVED) {
                            ConsolidatedStatus.APPROVE_REQUEST
                        } else if (data?.status == StepResponseData.ProposalStatus.PROCEEDING) {
                            ConsolidatedStatus.GO_TO_NEXT_STEP
                        } else ConsolidatedStatus.DENY_REQUEST
                    }

                    StepResponseData.CurrentStep.StepStatus.INCONSISTENT -> {
                        ConsolidatedStatus.DENY_REQUEST
                    }

                    StepResponseData.CurrentStep.StepStatus.ANALYZING -> {
                        ConsolidatedStatus.POLL_AGAIN
                    }

                    else -> null
                }
            }

            // Unlike QUERY, a FINALIZED step here with PROCEEDING proposal status is denied rather
            // than moved on; any other step status gives REQUEST_ERROR.
            StepResponseData.CurrentStep.StepType.REGISTRY -> {
                if (stepStatus == StepResponseData.CurrentStep.StepStatus.FINALIZED) {
                    if (data?.status == StepResponseData.ProposalStatus.APPROVED) {
                        ConsolidatedStatus.APPROVE_REQUEST
                    } else {
                        ConsolidatedStatus.DENY_REQUEST
                    }
                } else null
            }

            else -> null
        }

        // Every null branch above lands here; for example, COLLECTION with ANALYZING and no
        // correction returns REQUEST_ERROR.
        return consolidatedStatus ?: ConsolidatedStatus.REQUEST_ERROR
    }

    @Parcelize
    data class StepResponseData(
        @SerializedName("cliente")
        val customer: CustomerData? = null,

        @SerializedName("data")
        val data: String? = null,

        @SerializedName("etapaAtual")
        val currentStep: CurrentStep? = null,

        @SerializedName("id")
        val proposalId: Int? = null,

        @SerializedName("origemComercial")
        val origin: Int? = null,

        @SerializedName("produto")
        val product: Int? = null,

        @SerializedName("status")
        val status: ProposalStatus? = null,

        @SerializedName("usuario")
        val userId: Int? = null,
    ) : Parcelable {

        /**
         * Each constant is read from and written as the string in its SerializedName.
         */
        enum class ProposalStatus { @SerializedName("INCONSISTENTE") INCONSISTENT, @SerializedName(
            "EM_ANDAMENTO",
        ) PROCEEDING, @SerializedName(
            "REPROVADO",
        ) DENIED, @SerializedName(
            "APROVADO",
        ) APPROVED, @SerializedName("EXPIRADO") EXPIRED;

            /**
             * Three of the five values count as failure; PROCEEDING and APPROVED do not.
             */
            val isFailure get() = this in listOf(INCONSISTENT, DENIED, EXPIRED)
        }

        @Parcelize
        data class CurrentStep(
            @SerializedName("codigo")
            val stepCode: String? = null,

            @SerializedName("configuracao")
            val configuration: Int? = null,

            @SerializedName("exibeMarcador")
            val shouldShowMarker: Boolean? = null,

            @SerializedName("id")
            val stepId: Int? = null,

            @SerializedName("nome")
            val name: String? = null,

            @SerializedName("observacao")
            val disclaimer: String? = null,

            @SerializedName("status")
            val status: StepStatus? = null,

            @SerializedName("tipo")
            val stepType: StepType? = null,

            @SerializedName("coleta")
            val collect: Int? = null,

            @SerializedName("tipoColeta")
            val collectType: String? = null,
        ) : Parcelable {

            /**
             * COLLECTION, QUERY and REGISTRY are the only step types getConsolidatedStatus maps to
             * a status.
             */
            @Parcelize
            enum class StepType : Parcelable { @SerializedName(
                "Captacao",
            ) COLLECTION, @SerializedName("Consulta") QUERY, @SerializedName("Cadastro") REGISTRY }

            /**
             * Lowercases the name with the device's default locale and checks for the substring
             * shown; a null name gives false.
             */
            val needsCorrection get() = name?.lowercase(Locale.getDefault())?.contains("correção") ?: false

            enum class StepStatus {
                @SerializedName("INCONSISTENTE") INCONSISTENT,
                @SerializedName("EM_ANALISE") ANALYZING,
                @SerializedName("FINALIZADO") FINALIZED,
                @SerializedName("PREENCHIMENTO") FILLING,
                ;

                /**
                 * Only INCONSISTENT counts as failure; ANALYZING, FINALIZED and FILLING do not.
                 */
                val isFailure: Boolean get() = this in listOf(INCONSISTENT)
            }
        }

        /**
         * Customer fields mapped from the "cliente" object; getConsolidatedStatus does not read
         * them.
         */
        @Parcelize
        data class CustomerData(
            @SerializedName("codigoExterno")
            val externalCode: String? = null,

            @SerializedName("documento")
            val document: String? = null,

            @SerializedName("nome")
            val name: String? = null,
        ) : Parcelable
    }
}
