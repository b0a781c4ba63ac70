/*
 * Pairs a banner string with a deeplink read from JSON. Both may be null, and the class is
 * Parcelable.
 */
package br.com.pelnenia.blackjack.ceapay.home.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerModel(
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null
) : Parcelable
