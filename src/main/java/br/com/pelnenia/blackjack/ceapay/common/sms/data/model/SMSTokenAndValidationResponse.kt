/*
 * Common base for SMS token responses, giving callers one parsed status and message.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.data.model

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectFlow

abstract class SMSTokenAndValidationResponse {
    abstract val status: RedirectFlow?
    abstract val message: String?

    val hasStatus: Boolean
        get() = status in listOf(
            RedirectFlow.SAC,
            RedirectFlow.BLOCKED_DAY,
            RedirectFlow.BLOCKED_SAC
        )
}
