/*
 * Gson model of card details returned as nullable strings, plus the card status text and numeric
 * status id.
 */
package br.com.pelnenia.blackjack.ceapay.card.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be placed in a Bundle or Intent; every
 * field defaults to null when its key is missing.
 */
@Parcelize
data class PasswordResponse(
    @SerializedName("cartao")
    val cardString: String? = null,
    @SerializedName("cvv")
    val codeString: String? = null,
    @SerializedName("data_validade")
    val dueDateString: String? = null,
    @SerializedName("statusCartao")
    val statusCartao: String? = null,
    @SerializedName("idStatusCartao")
    val idStatusCartao: Int? = null
) : Parcelable
