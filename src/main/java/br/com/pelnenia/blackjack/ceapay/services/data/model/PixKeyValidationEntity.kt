/*
 * Parcelable result of a Pix key check, holding the holder, key, bank, message and validity flag;
 * every field is nullable and defaults to null.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PixKeyValidationEntity(
    @SerializedName("titular") val holderName: String? = null,
    @SerializedName("chavePIX") val pixKey: String? = null,
    @SerializedName("banco") val bank: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("valid") val isValid: Boolean? = null
) : Parcelable
