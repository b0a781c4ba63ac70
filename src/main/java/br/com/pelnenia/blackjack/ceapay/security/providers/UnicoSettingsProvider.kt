/*
 * Holds one mutable UnicoSettings, which starts from its no-argument constructor.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers

import br.com.pelnenia.blackjack.ceapay.app.data.model.UnicoSettings

class UnicoSettingsProvider {
    var unicoSettings = UnicoSettings()
}
