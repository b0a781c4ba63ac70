/*
 * Reply to a CPF code check; every field is nullable, so absent JSON keys read as null.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.data.model

import com.google.gson.annotations.SerializedName

data class VerifySmsEntity(
    @SerializedName("fluxoMobile")
    val flow: VerificationEnum?,
    @SerializedName("nome")
    val name: String?,
    @SerializedName("email")
    val email: String?
)
