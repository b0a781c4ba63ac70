/*
 * Mutable holder for a user email that starts as String.EMPTY.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers

import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

class DeepLinkDataProvider {
    var userEmail: String = String.EMPTY
}
