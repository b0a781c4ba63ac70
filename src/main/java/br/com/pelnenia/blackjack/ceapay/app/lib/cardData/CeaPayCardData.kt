/*
 * Result handed to onCardResponse; cvv is required, and every other field defaults to null.
 */
package br.com.pelnenia.blackjack.ceapay.app.lib.cardData

data class CeaPayCardData(
    val holderName: String? = null,
    val cardNumber: String? = null,
    val cpf: String? = null,
    val expireDate: String? = null,
    val cvv: String
)
