/*
 * Gson-mapped, parcelable wrapper around the "emprestimosCea" JSON list of loan entities.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Stays null, not empty, when the key is absent.
 */
@Parcelize
data class ContractedLoanDataEntity(
    @SerializedName("emprestimosCea")
    val ceaLoan: List<CEAPersonalLoanDataEntity>? = null
): Parcelable
