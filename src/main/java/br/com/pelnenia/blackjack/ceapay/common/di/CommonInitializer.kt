/*
 * Adds commonModule to the running Koin context, which must already be started.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import org.koin.core.context.loadKoinModules

object CommonInitializer {
    fun init() {
        loadKoinModules(listOf(commonModule))
    }
}
