/*
 * Loads the card Koin module into the running Koin context, then runs the common initializer.
 */
package br.com.pelnenia.blackjack.ceapay.card.di

import br.com.pelnenia.blackjack.ceapay.common.di.CommonInitializer
import org.koin.core.context.loadKoinModules

object CardInitializer {
    fun init() {
        loadKoinModules(listOf(cardModule))
        CommonInitializer.init()
    }
}
