/*
 * Parcelable sign-up fields carried between first-access screens in fragment arguments under NAME.
 * SerializedName gives Gson keys for name, phone and password.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FirstAccessData(
    var email: String = "",
    var cpf: String = "",
    @SerializedName(value = "nome")
    var name: String = "",
    @SerializedName(value = "telefone")
    var phone: String = "",
    @SerializedName(value = "senha")
    var password: String = ""
) : Parcelable {
    companion object {
        const val NAME = "FirstAccessData"
    }
}
