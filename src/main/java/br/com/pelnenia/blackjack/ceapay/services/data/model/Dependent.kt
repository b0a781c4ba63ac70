/*
 * Gson- and Parcel-mapped dependent with nullable number, value and name, each null when its key
 * is absent.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * dependentValue accepts either "valorDependente" or "valor" in the JSON.
 */
@Parcelize
data class Dependent(
    @SerializedName("dependente")
    val dependentNumber: Double? = null,
    @SerializedName(value = "valorDependente", alternate = ["valor"])
    val dependentValue: Double? = null,
    @SerializedName("nomeDependente")
    val dependentName: String? = null
): Parcelable
