/*
 * init adds homeModule's bindings to a Koin context that must already be started.
 */
package br.com.pelnenia.blackjack.ceapay.home.di

import org.koin.core.context.loadKoinModules

object HomeInitializer {
    fun init() {
        loadKoinModules(listOf(homeModule))
    }
}
