/*
 * Shared state written by getCardInfo; both fields stay null until it runs.
 */
package br.com.pelnenia.blackjack.ceapay.app.lib.cardData

import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayLibUtils

class CeaPayCardDataHolder {
    var callback: CeaPayCardDataInterface? = null
    var cardInfoDetails: CeaPayLibUtils.CardInfoDetails? = null
}
