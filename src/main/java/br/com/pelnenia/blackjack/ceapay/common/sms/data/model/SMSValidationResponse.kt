/*
 * Gson model for the token-check reply, pairing the validity flag with the status and message
 * shared through the base class.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.data.model

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectFlow

import com.google.gson.annotations.SerializedName

data class SMSValidationResponse(
    @SerializedName("tokenValido")
    val isValidToken: Boolean = false,
    @SerializedName("status")
    private val _status: String? = null,
    @SerializedName("mensagem")
    private val _message: String? = null
) : SMSTokenAndValidationResponse() {

    override val status: RedirectFlow?
        get() = _status?.let { RedirectFlow.fromString(it) }

    override val message: String?
        get() = _message
}
