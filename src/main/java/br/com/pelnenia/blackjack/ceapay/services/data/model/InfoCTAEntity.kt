/*
 * Parcelable call-to-action content that Gson reads from Portuguese-keyed JSON. Every field is an
 * optional string defaulting to null, so any screen showing it must handle missing text.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoCTAEntity(
    @SerializedName("titulo")
    val title: String? = null,
    @SerializedName("subtitulo")
    val subtitle: String? = null,
    @SerializedName("descricao")
    val description: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("botao")
    val button: String? = null,
) : Parcelable
