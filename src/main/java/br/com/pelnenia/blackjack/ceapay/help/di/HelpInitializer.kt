/*
 * Adds helpModule to Koin, which must already be started before init runs.
 */
package br.com.pelnenia.blackjack.ceapay.help.di

import org.koin.core.context.loadKoinModules

object HelpInitializer {
    fun init(){
        loadKoinModules(listOf(helpModule))
    }
}
