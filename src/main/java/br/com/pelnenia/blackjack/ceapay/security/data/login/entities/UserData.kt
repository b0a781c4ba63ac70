/*
 * Maps a JSON user record to Kotlin properties through Gson key names, with a nested enum for the
 * statusCliente value.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor. Keys missing from
 * the JSON keep these defaults: an empty card number, HOME as the status, and null for the rest.
 */
data class UserData(
        @SerializedName("cartao")
        var cardNumber: String? = "",
        @SerializedName("cpf")
        var cpf: String? = null,
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("idPessoa")
        var userId: Int? = null,
        @SerializedName("idConta")
        var accountId: Int? = null,
        @SerializedName("idStatusCartao")
        var idStatus: Int? = null,
        @SerializedName("nome")
        var name: String? = null,
        @SerializedName("inadimplencia")
        var isInDebt: Boolean? = null,
        @SerializedName("perguntaAvaliacao")
        var shouldAskForEvaluation: Boolean? = null,
        @SerializedName("biometria")
        var askBiometry: Boolean? = null,
        @SerializedName("statusCliente")
        var redirectionStatus: RedirectionStatus = RedirectionStatus.HOME,
        @SerializedName("avisoBloqueioAppPay")
        var blockWarningMessage: BlockWarningMessage? = null,
        @SerializedName("bloqueioAppPay")
        var isAppBlocked: Boolean? = null
) {

    /**
     * Each constant is read and written by the string in its annotation, so CRELIQ matches
     * "ACORDO_CRELIQ" and not its own name.
     */
    enum class RedirectionStatus {
        @SerializedName("ACORDO_CRELIQ")
        CRELIQ,

        @SerializedName("BLOQUEIO_SENHA_TENTATIVAS")
        PASSWORD_BLOCKED_TOO_MANY_TRIES,

        @SerializedName("BLOQUEIO_SAC")
        BLOCKED_REDIRECT_TO_SAC,

        @SerializedName("CADASTRAR_SENHA_CARTAO")
        CREATE_CARD_PASSWORD,

        @SerializedName("HOME")
        HOME,

        @SerializedName("EXPRESS")
        EXPRESS
    }
}
