/*
 * Declares the Koin bindings for the home feature as a chain: a Retrofit-created HomeAPI feeds
 * HomeRemoteDataSource, which feeds HomeDataRepository, which feeds HomeUseCaseImpl, which
 * HomeViewModel uses. Every binding except the view model is a single, so each of those instances
 * is shared.
 */
package br.com.pelnenia.blackjack.ceapay.home.di

import br.com.pelnenia.blackjack.ceapay.home.data.remote.HomeAPI
import br.com.pelnenia.blackjack.ceapay.home.data.remote.HomeRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.home.data.repository.HomeDataRepository
import br.com.pelnenia.blackjack.ceapay.home.domain.repository.HomeRepository
import br.com.pelnenia.blackjack.ceapay.home.domain.useCases.HomeUseCase
import br.com.pelnenia.blackjack.ceapay.home.domain.useCases.HomeUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels.HomeViewModel
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.auth0.AuthRepository
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.LoansUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeModule = module {
    // LoansUseCase, UserDataProvider and AuthRepository are not bound in this module, so another
    // loaded module must provide them, or resolution fails when the view model is created.
    viewModel {
        HomeViewModel(
            get<HomeUseCase>(),
            get<LoansUseCase>(),
            get<UserDataProvider>(),
            get<AuthRepository>()
        )
    }

    single<HomeAPI> {
        getRetrofit().create(HomeAPI::class.java)
    }

    // get() resolves HomeRemoteDataSource only when the repository is first requested, so the data
    // source may be declared below it.
    single<HomeRepository> {
        HomeDataRepository(
            dataSource = get()
        )
    }

    single<HomeRemoteDataSource> {
        HomeRemoteDataSource(
            get<HomeAPI>()
        )
    }

    single<HomeUseCase> {
        HomeUseCaseImpl(
            get<HomeRepository>()
        )
    }
}
