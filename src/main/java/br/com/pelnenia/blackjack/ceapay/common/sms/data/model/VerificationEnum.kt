/*
 * Flows an SMS check can belong to, mapped to backend names through Gson.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.data.model

import com.google.gson.annotations.SerializedName

enum class VerificationEnum {
    @SerializedName("LOGIN")
    LOGIN,

    @SerializedName("ONBOARDING")
    ONBOARDING,

    @SerializedName("VTEX")
    VTEX,

    @SerializedName("VTEX_SENHA_CARTAO")
    VTEX_SENHA_CARTAO,

    @SerializedName("SENHA_CARTAO")
    SENHA_CARTAO,

    /**
     * The only constant whose Kotlin name differs from its serialized name.
     */
    @SerializedName("CRIACAO_AUTH")
    CREATE_ACCOUNT
}
