/*
 * Gson- and Parcel-mapped pair of a dependant's name and birth date.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No defaults, so every construction must pass both; birthDate is kept unparsed.
 */
@Parcelize
data class DentalInsuranceDependantData(
    @SerializedName("nomeDependente")
    var fullName: String,
    @SerializedName("dataNascimento")
    var birthDate: String
): Parcelable
