/*
 * Parcelable Gson model that serialises personal identification fields under the JSON keys given
 * by each @SerializedName annotation.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable and default to null, so an instance can be built with only the values
 * known so far.
 */
@Parcelize
data class StepOnePostEntity(
    @SerializedName("cpf") val socialSecNo: String? = null,
    @SerializedName("data_nascimento") val birthDate: String? = null,
    @SerializedName("id_assinatura") val signatureId: String? = null,
    @SerializedName("nome") val name: String? = null,
    @SerializedName("codigoMinhaCea") val referralCode: String? = null
) : Parcelable
