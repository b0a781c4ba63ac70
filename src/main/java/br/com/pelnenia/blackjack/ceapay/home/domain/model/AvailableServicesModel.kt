/*
 * Describes one available service from JSON: name, value, description, image path and code. All
 * are nullable strings, and the class is Parcelable for passing between components.
 */
package br.com.pelnenia.blackjack.ceapay.home.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableServicesModel(
    @SerializedName("servico")
    val name: String? = null,
    @SerializedName("valor")
    val value: String? = null,
    @SerializedName("descricao")
    val description: String? = null,
    @SerializedName("imagem")
    val imagePath: String? = null,
    @SerializedName("codigo")
    val code: String? = null
) : Parcelable
