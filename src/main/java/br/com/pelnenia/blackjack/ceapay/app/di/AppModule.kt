/*
 * Registers the app-level Koin definitions from which view models and card data are resolved.
 */
package br.com.pelnenia.blackjack.ceapay.app.di

import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardDataHolder
import br.com.pelnenia.blackjack.ceapay.app.viewModels.IntroViewModel
import br.com.pelnenia.blackjack.ceapay.app.viewModels.PermissionsViewModel
import org.koin.dsl.module

val appModule = module {
    factory { IntroViewModel(get(), get()) }
    factory { PermissionsViewModel(get()) }
    // Unlike the factories above, this keeps one shared instance per container.
    single { CeaPayCardDataHolder() }
}
