/*
 * Represents one entry of LoanInsuranceDetails.plan, a title and description that Gson maps from
 * the SerializedName keys and that is Parcelable alongside its parent.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanInsurancePlans(
    @SerializedName("titulo")
    val title: String? = null,
    @SerializedName("descricao")
    val description: String? = null
) : Parcelable
