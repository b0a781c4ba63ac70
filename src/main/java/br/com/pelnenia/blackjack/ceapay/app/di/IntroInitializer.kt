/*
 * Loads appModule into the global Koin context, which must already be started.
 */
package br.com.pelnenia.blackjack.ceapay.app.di

import org.koin.core.context.loadKoinModules

object IntroInitializer {
    fun init() {
        loadKoinModules(listOf(appModule))
    }
}
