/*
 * Callbacks passed to getCardInfo to receive the card flow's outcome.
 */
package br.com.pelnenia.blackjack.ceapay.app.lib.cardData

interface CeaPayCardDataInterface {
    fun onCardResponse(resultData: CeaPayCardData)
    fun onExitFlow()
    fun onChooseAnotherPaymentMethod()
}
