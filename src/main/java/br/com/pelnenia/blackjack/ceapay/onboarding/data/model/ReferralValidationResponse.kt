/*
 * Carries the result of a referral-code check as Gson maps it; both fields default to null so
 * absent keys stay null, and Parcelize lets it travel in a Bundle.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReferralValidationResponse(
    @SerializedName("codigoValido")
    val isAValidCode: Boolean? = null,
    @SerializedName("mensagem")
    val message: String? = null
) : Parcelable
