/*
 * Wires the profile feature into Koin. The wiring chain is: a Retrofit-built ProfileAPI feeds
 * ProfileDataSource, which feeds ProfileRepositoryImpl, which feeds ProfileUseCaseImpl. View
 * models are registered as factories, so each request builds a new one. The API, data source,
 * repository and use case are singletons shared by every caller. Dependencies come from other
 * modules (UserDataProvider, AuthRepository, CardPasswordEncrypt), and Koin resolves them only
 * when a definition is first requested.
 */
package br.com.pelnenia.blackjack.ceapay.profile.di

import br.com.pelnenia.blackjack.ceapay.card.di.CardInitializer
import br.com.pelnenia.blackjack.ceapay.common.di.CommonInitializer
import br.com.pelnenia.blackjack.ceapay.profile.data.remote.ProfileAPI
import br.com.pelnenia.blackjack.ceapay.profile.data.remote.ProfileDataSource
import br.com.pelnenia.blackjack.ceapay.profile.data.remote.repository.ProfileRepositoryImpl
import br.com.pelnenia.blackjack.ceapay.profile.data.remote.usecase.ProfileUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.profile.domain.repository.ProfileRepository
import br.com.pelnenia.blackjack.ceapay.profile.domain.usecase.ProfileUseCase
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.AccountDeletionViewModel
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.AddressCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.MyAccountViewModel
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.PersonalInfoCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.ProfileMenuViewModel
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.ProfileSecurityViewModel
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.ProfileViewModel
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.SettlementViewModel
import br.com.pelnenia.blackjack.ceapay.profile.profile.viewmodel.SettlementStatusViewModel
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

object ProfileModule {
    fun init() {
        // loadKoinModules needs a Koin context that has already been started. If none has been
        // started, it throws instead of loading.
        loadKoinModules(listOf(profileModule))
        Unit
        // Common and card initialization run only after the profile definitions are loaded.
        CommonInitializer.init()
        CardInitializer.init()
    }
}

val profileModule = module {
    // The three get() calls are matched by type against the constructor's parameters at creation
    // time.
    factory {
        ProfileViewModel(
            get(),
            get(),
            get(),
        )
    }
    factory { AddressCardPasswordViewModel(get()) }
    factory { SettlementViewModel() }
    factory { SettlementStatusViewModel(get()) }
    factory { ProfileMenuViewModel(get()) }
    factory {
        PersonalInfoCardPasswordViewModel(
            get()
        )
    }
    factory {
        AccountDeletionViewModel(get())
    }
    factory {
        ProfileSecurityViewModel()
    }
    factory {
        MyAccountViewModel()
    }
    // Koin binds this under the ProfileRepository interface. The first get() resolves the
    // UserDataProvider and the second resolves the ProfileDataSource singleton below.
    single<ProfileRepository> { ProfileRepositoryImpl(get(), get()) }
    // The Retrofit instance comes from getRetrofit, so base URL and client settings are whatever
    // that extension configures.
    single { getRetrofit().create(ProfileAPI::class.java) }
    single { ProfileDataSource(get()) }
    // These parameters resolve, in order, to ProfileRepository, AuthRepository and
    // CardPasswordEncrypt.
    single<ProfileUseCase> {
        ProfileUseCaseImpl(
            get(),
            get(),
            get(),
        )
    }
}
