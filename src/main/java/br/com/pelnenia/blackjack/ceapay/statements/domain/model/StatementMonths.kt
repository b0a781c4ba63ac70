/*
 * Pairs a date with a month label, read by Gson from the keys data and mes.
 */
package br.com.pelnenia.blackjack.ceapay.statements.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatementMonths(
    @SerializedName("data") val date: String,
    @SerializedName("mes") val month: String
) : Parcelable
