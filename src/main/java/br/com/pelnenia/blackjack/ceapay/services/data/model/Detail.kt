/*
 * Parcelable holder that Gson fills from the "mensagemDetalhe" and "tituloDetalhe" keys; both
 * strings stay null when absent.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Detail(
    @SerializedName("mensagemDetalhe")
    val detailMessage: String? = null,
    @SerializedName("tituloDetalhe")
    val detailTitle: String? = null
) : Parcelable
