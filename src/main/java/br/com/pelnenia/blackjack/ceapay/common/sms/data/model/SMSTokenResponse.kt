/*
 * Gson model for the send-token reply; the raw status and message strings stay private and are
 * read through the base-class overrides.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.data.model

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectFlow

import com.google.gson.annotations.SerializedName

data class SMSTokenResponse(
    @SerializedName("dataGeracao")
    val tokenGenerationDate: String? = null,
    @SerializedName("tempoExpiracao")
    val expirationTime: Long? = null,
    @SerializedName("status")
    private val _status: String? = null,
    @SerializedName("mensagem")
    private val _message: String? = null
): SMSTokenAndValidationResponse() {
    /**
     * Parsed again on every read rather than cached; a missing status stays null without reaching
     * fromString.
     */
    override val status: RedirectFlow?
        get() = _status?.let { RedirectFlow.fromString(it) }

    override val message: String?
        get() = _message
}
