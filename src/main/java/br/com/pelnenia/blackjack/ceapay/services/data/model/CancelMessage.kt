/*
 * Contract for types that expose their cancellation messages as one CancelMessages value.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

interface CancelMessage {
    val cancelMessages: CancelMessages
}
