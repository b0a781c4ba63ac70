/*
 * Holds one loan entry that Gson reads from the JSON keys in SerializedName, with a Parcelable
 * implementation generated by Parcelize. Every field defaults to null when its key is absent.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanDataEntity(
    @SerializedName("titulo")
    val title: String? = null,
    @SerializedName("descricao")
    val description: String? = null,
    @SerializedName("botao")
    val buttonTitle: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("id")
    val id: LoanType? = null
) : Parcelable
