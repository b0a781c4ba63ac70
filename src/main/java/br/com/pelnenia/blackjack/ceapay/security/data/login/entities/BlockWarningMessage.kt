/*
 * Parcelable Gson model of a block warning that maps two serialized fields onto message and title,
 * both mutable and null by default.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlockWarningMessage(
    @SerializedName("mensagem") var message: String? = null,
    @SerializedName("cabecalho") var title: String? = null
) : Parcelable
