/*
 * Parcelable, Gson-mapped record holding a status and the current step.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProposalEntity(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("etapaAtual")
    val currentStep: StepResponseEntity.StepResponseData.CurrentStep? = null
) : Parcelable
