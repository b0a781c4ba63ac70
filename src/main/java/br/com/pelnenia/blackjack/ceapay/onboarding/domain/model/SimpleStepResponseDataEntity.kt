/*
 * Parcelable Gson model holding the proposal read from a response's "proposta" field.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The proposal stays null when the JSON has no "proposta" key.
 */
@Parcelize
data class SimpleStepResponseDataEntity(
    @SerializedName("proposta") val proposal: ProposalEntity? = null,
) : Parcelable
