/*
 * Carries the body sent for the second onboarding step, with the proposal and step ids, the
 * document type and the ids of the front, back and selfie images, each under its snake_case key.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepTwoPostEntity (
    @SerializedName("id_documento_frente")
    val documentFrontId: String? = null,

    @SerializedName("id_documento_verso")
    val documentBackId: String? = null,

    @SerializedName("id_etapa")
    val stepId: Int? = null,

    @SerializedName("id_proposta")
    val proposalId: Int? = null,

    @SerializedName("id_selfie")
    val selfieId: String? = null,

    @SerializedName("tipo_documento")
    val documentType: String? = null
): Parcelable
