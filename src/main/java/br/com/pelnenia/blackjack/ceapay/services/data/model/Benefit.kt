package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Model related to a remote benefit
 *
 * @property subtitle a [String]
 * @property title a [String]
 */
@Parcelize
data class Benefit(
    @SerializedName("subTitulo") val subtitle: String? = null,
    @SerializedName("titulo") val title: String? = null
) : Parcelable
