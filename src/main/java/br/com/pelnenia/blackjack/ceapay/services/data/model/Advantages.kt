package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Model related to the remote resource Advantages
 *
 * @property exhibitionOrder an [Int]
 * @property advantagesTitle a [String]
 */
@Parcelize
data class Advantages(
    @SerializedName("ordemExibicao") val exhibitionOrder: Int? = null,
    @SerializedName("titulo") val advantagesTitle: String? = null
) : Parcelable
