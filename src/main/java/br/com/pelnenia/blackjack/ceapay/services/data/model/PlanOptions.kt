/*
 * Carries one plan option that Gson fills from JSON, each property reading the key named in its
 * annotation.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
@Parcelize
data class PlanOptions(
    @SerializedName("descricao")
    val planOptionsDescription : String? = null,
    @SerializedName("id")
    val planOptionsId : String? = null,
    @SerializedName("revisaoPlano")
    val planOptionsReview : String? = null,
    @SerializedName("titulo")
    val planOptionTitle: String? = null,
    @SerializedName("valor")
    val planOptionValue  : Double? = null
): Parcelable
