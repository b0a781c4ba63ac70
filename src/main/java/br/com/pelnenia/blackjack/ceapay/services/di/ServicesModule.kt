package br.com.pelnenia.blackjack.ceapay.services.di

import br.com.pelnenia.blackjack.ceapay.common.di.CommonInitializer
import org.koin.core.context.loadKoinModules

object ServicesModule {

    fun init() {
        // loadKoinModules adds to an already started Koin context, so this must run after Koin has
        // started. The services module is registered before CommonInitializer.init() runs.
        loadKoinModules(listOf(servicesModule))
        CommonInitializer.init()
    }
}
