/*
 * Wires the card feature's dependencies with Koin. Each screen's view model gets the same
 * CardUseCase singleton, which combines CardRepository with preferences, user data and
 * card-password encryption. The repository reads through CardDataSource, which calls the
 * Retrofit-generated CardAPI. Koin resolves each `get()` only when an instance is first requested,
 * so the order of declarations here does not matter. LoginUseCase, PreferencesRepository,
 * UserDataProvider and CardPasswordEncrypt are not declared in this module, so the running Koin
 * context must provide them.
 */
package br.com.pelnenia.blackjack.ceapay.card.di

import br.com.pelnenia.blackjack.ceapay.card.data.remote.CardAPI
import br.com.pelnenia.blackjack.ceapay.card.data.remote.CardDataSource
import br.com.pelnenia.blackjack.ceapay.card.domain.repository.CardRepository
import br.com.pelnenia.blackjack.ceapay.card.domain.usecase.CardUseCase
import br.com.pelnenia.blackjack.ceapay.card.domain.usecase.CardUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.card.data.repository.CardDataRepository
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.viewModel.ShowCardViewModel
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.viewModel.ImportCardInfoViewModel
import br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.viewModel.ChangeCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.viewModel.CreateCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.card.presentation.feedback.viewModel.FeedbackCardLockerViewModel
import br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.viewmodel.RecoverCardPasswordFirstStepViewModel
import br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.viewmodel.RecoverCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.login.LoginUseCase
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.cryptography.CardPasswordEncrypt
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cardModule = module {

    viewModel { ChangeCardPasswordViewModel(useCase = get()) }

    viewModel {
        // `get()` infers the type it looks up from each constructor parameter, so `savedUserData`
        // resolves to whatever type that parameter declares.
        CreateCardPasswordViewModel(useCase = get(), savedUserData = get())
    }

    viewModel {
        ShowCardViewModel(useCase = get())
    }

    viewModel {
        RecoverCardPasswordViewModel(useCase = get(), preferences = get())
    }

    viewModel {
        ImportCardInfoViewModel(userDataProvider = get(), useCase = get())
    }

    viewModel {
        RecoverCardPasswordFirstStepViewModel(useCase = get())
    }

    viewModel {
        // The explicit type argument makes Koin look up LoginUseCase rather than any subtype the
        // parameter might accept.
        FeedbackCardLockerViewModel(loginUseCase = get<LoginUseCase>())
    }

    single {
        // The API proxy is created once, on first use, and is then shared by every CardDataSource
        // lookup.
        getRetrofit().create(CardAPI::class.java)
    }

    // Repository
    single<CardRepository> {
        CardDataRepository(remoteDataSource = get())
    }
    single {
        CardDataSource(api = get())
    }

    //UseCases
    single<CardUseCase> {
        CardUseCaseImpl(
            cardRepository = get<CardRepository>(),
            preferences = get<PreferencesRepository>(),
            userData = get<UserDataProvider>(),
            cardPasswordEncrypt = get<CardPasswordEncrypt>()
        )
    }

}
