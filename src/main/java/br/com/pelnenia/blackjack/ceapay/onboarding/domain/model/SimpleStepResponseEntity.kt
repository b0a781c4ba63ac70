/*
 * Parcelable Gson wrapper whose "data" field carries the step response payload.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A missing "data" key leaves dataEntity null, so callers must null-check it before reading the
 * proposal.
 */
@Parcelize
data class SimpleStepResponseEntity(@SerializedName("data") val dataEntity: SimpleStepResponseDataEntity? = null) : Parcelable
