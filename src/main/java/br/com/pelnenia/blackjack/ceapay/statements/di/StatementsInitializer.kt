/*
 * Loads the statements Koin module into the running Koin context when init is called.
 */
package br.com.pelnenia.blackjack.ceapay.statements.di

import org.koin.core.context.loadKoinModules

object StatementsInitializer {
    fun init() = run {
        loadKoinModules(
            modules = listOf(statementsModule),
        )
    }
}
