/*
 * Parcelable loan terms (a title, a description, and rate and IOF text) that Gson maps from
 * Portuguese JSON keys; every value is a nullable string.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanTermsAndConditions(
    @SerializedName("titulo") val title: String? = null,
    @SerializedName("descricao") val description: String? = null,
    @SerializedName("taxa") val tax: String? = null,
    @SerializedName("iof") val iof: String? = null
) : Parcelable
