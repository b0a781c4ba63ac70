/*
 * Wires the help feature for Koin: the API, data source, repository and use case are singletons,
 * each built from the one below it, while PhonesViewModel is created fresh on each request.
 */
package br.com.pelnenia.blackjack.ceapay.help.di

import br.com.pelnenia.blackjack.ceapay.help.data.remote.HelpAPI
import br.com.pelnenia.blackjack.ceapay.help.data.remote.HelpDataSource
import br.com.pelnenia.blackjack.ceapay.help.data.repository.HelpRepositoryImpl
import br.com.pelnenia.blackjack.ceapay.help.domain.repository.HelpRepository
import br.com.pelnenia.blackjack.ceapay.help.domain.usecase.HelpUseCase
import br.com.pelnenia.blackjack.ceapay.help.domain.usecase.HelpUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.help.presentation.viewModel.PhonesViewModel
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.dsl.module

val helpModule = module {
    //view model
    factory {
        // Declared as a factory, so each injection gets a new view model that shares the single
        // use case.
        PhonesViewModel(
            helpUseCase = get( )
        )
    }

    //datasource
    single { HelpDataSource(
        api = get( )
    ) }

    //api
    single {
        // The Retrofit proxy is created once and shared by the single HelpDataSource.
        getRetrofit( ).create(HelpAPI::class.java)
    }

    //use case
    single<HelpUseCase> {
        HelpUseCaseImpl(
            helpRepository = get( )
        )
    }

    //repository
    single<HelpRepository> {
        HelpRepositoryImpl(
            helpDataSource = get( )
        )
    }
}
