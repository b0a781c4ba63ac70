/*
 * Gson fills this benefit entry from JSON, and @Parcelize generates its Parcelable code so the
 * entry can travel in a Bundle.
 */
package br.com.pelnenia.blackjack.ceapay.home.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeeMoreModel(
    @SerializedName("idBeneficio")
    val benefitId: Float? = null,
    @SerializedName("descricao")
    val description: String? = null,
    @SerializedName("url")
    val iconUrl: String? = null
) : Parcelable
