package br.com.pelnenia.blackjack.ceapay.profile.di

import br.com.pelnenia.blackjack.ceapay.card.di.CardInitializer
import br.com.pelnenia.blackjack.ceapay.common.di.CommonInitializer
import org.koin.core.context.loadKoinModules

object ProfileModule {
    /**
     * Loads the profile Koin definitions, then runs the common and card initializers, in that
     * order.
     */
    fun init() {
        loadKoinModules(listOf(profileModule))
        Unit
        CommonInitializer.init()
        CardInitializer.init()
    }
}
