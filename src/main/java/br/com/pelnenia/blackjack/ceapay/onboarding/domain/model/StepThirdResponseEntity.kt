/*
 * Models the JSON response of the third onboarding step, mapped by Gson field names and passable
 * between Android components as Parcelable. Callers use isSuccess or ifSuccess to accept the
 * response only when no errors came back and the proposal status is not a failure.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepResponseEntity.StepResponseData.CurrentStep
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepResponseEntity.StepResponseData.ProposalStatus
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepThirdResponseEntity (
    @SerializedName("data")
    val data: Data? = null,

    @SerializedName("errors")
    val errors: List<String>? = null,

    @SerializedName("links")
    val links: List<String>? = null
) : Parcelable {
    /**
     * Verifica se a resposta da API é um sucesso:
     * - Não há erros na lista `errors`
     * - o `status` da proposta não indica falha
     */
    fun isSuccess(): Boolean {
        // A null errors list counts the same as an empty one, so a response that omits the field
        // is not treated as an error.
        val hasNoErrors = errors.isNullOrEmpty()
        // Any null along the chain makes this true; only an explicit true from isFailure rejects
        // the response, and the top-level Data.status is not consulted.
        val statusOk = data?.proposta?.status?.isFailure != true
        return hasNoErrors && statusOk
    }

    /**
     * Returns this if successful, otherwise null.
     */
    val ifSuccess: StepThirdResponseEntity?
        get() = if (isSuccess()) this else null

    @Parcelize
    data class Data(
        @SerializedName("proposta")
        val proposta: Proposta,

        @SerializedName("status")
        val status: ProposalStatus? = null
    ) : Parcelable

    @Parcelize
    data class Proposta(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("status")
        val status: ProposalStatus? = null,

        @SerializedName("etapaAtual")
        val currentStep: CurrentStep? = null
    ) : Parcelable
}
