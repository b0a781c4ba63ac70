/*
 * Registers the login Koin module, then runs the common module's own initialization.
 */
package br.com.pelnenia.blackjack.ceapay.login.di

import br.com.pelnenia.blackjack.ceapay.common.di.CommonInitializer
import org.koin.core.context.loadKoinModules

object LoginInitializer {

    fun init() {
        loadKoinModules(listOf(loginModule))
        CommonInitializer.init()
    }
}
