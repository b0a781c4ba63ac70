/*
 * Parcelable message with a title and a body, which Gson fills from the JSON keys titulo and
 * descricao.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageEntity(
    @SerializedName("titulo") val title: String? = null,
    @SerializedName("descricao") val body: String? = null
) : Parcelable
