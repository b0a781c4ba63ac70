/*
 * Registers the login feature's objects with Koin: view models are created per owning screen,
 * while Retrofit API interfaces, repositories, remote data sources and use cases are app-wide
 * singletons. Each get() resolves a constructor argument by its parameter type when the object is
 * first created, so the order of declarations here does not matter. Every requested type must
 * still be registered in some loaded module.
 */
package br.com.pelnenia.blackjack.ceapay.login.di

import br.com.pelnenia.blackjack.ceapay.login.data.credentials.remote.ForgotPasswordAPI
import br.com.pelnenia.blackjack.ceapay.login.data.credentials.remote.ForgotPasswordRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.login.data.credentials.remote.LoginCPFAPI
import br.com.pelnenia.blackjack.ceapay.login.data.credentials.remote.LoginCPFRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.login.data.credentials.repository.ForgotPasswordDataRepository
import br.com.pelnenia.blackjack.ceapay.login.data.credentials.repository.LoginCPFDataRepository
import br.com.pelnenia.blackjack.ceapay.login.domain.repository.ForgotPasswordRepository
import br.com.pelnenia.blackjack.ceapay.login.domain.repository.LoginCPFRepository
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials.EmailVtexUseCase
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials.EmailVtexUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials.LoginCPFUseCase
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials.LoginCPFUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials.ResetPassUseCase
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials.ResetPassUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.login.LoginUseCase
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.login.LoginUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.login.presentation.activeDebts.viewModel.ActiveDebtsViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.cpf.viewmodel.LoginCPFViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.viewModels.CredentialsViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.viewModels.ForgotPasswordSecondStepViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.viewModels.ForgotPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.viewModels.NewAppWarningViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.sms.viewModel.SMSPreLoginViewModel
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Definitions are lazy, so a missing dependency fails on first injection rather than when this
 * module loads.
 */
val loginModule = module {
    //viewmodels
    viewModel<CredentialsViewModel> { CredentialsViewModel(get()) }
    // No constructor arguments, so nothing is resolved here.
    viewModel<ForgotPasswordSecondStepViewModel> { ForgotPasswordSecondStepViewModel() }
    viewModel<ForgotPasswordViewModel> { ForgotPasswordViewModel(get()) }
    // The four arguments are resolved by parameter type, so two parameters of the same type would
    // receive the same registered instance.
    viewModel<LoginCPFViewModel> { LoginCPFViewModel(get(),get(),get(),get()) }
    viewModel<ActiveDebtsViewModel> { ActiveDebtsViewModel(get()) }
    viewModel<SMSPreLoginViewModel> { SMSPreLoginViewModel(get(),get()) }
    viewModel<NewAppWarningViewModel> { NewAppWarningViewModel(get()) }

    //API
    single<ForgotPasswordAPI> { this.getRetrofit().create(ForgotPasswordAPI::class.java) }
    // Retrofit's create builds a runtime proxy that implements the interface from the instance
    // returned by getRetrofit.
    single<LoginCPFAPI> { this.getRetrofit().create(LoginCPFAPI::class.java) }

    //Repositories
    single<ForgotPasswordRepository> { ForgotPasswordDataRepository(get()) }
    // Bound only to the interface type, so injecting LoginCPFDataRepository by its concrete class
    // would not resolve.
    single<LoginCPFRepository> { LoginCPFDataRepository(get()) }

    //remote data sources
    single { ForgotPasswordRemoteDataSource(get()) }
    // Without a type argument, this is registered under its concrete class, which is the type
    // consumers must request.
    single { LoginCPFRemoteDataSource(get()) }

    //use cases
    single<LoginUseCase> { LoginUseCaseImpl(get(),get(),get(),get()) }
    // As singletons, use cases are shared by every view model that injects them, so any state they
    // hold is shared too.
    single<EmailVtexUseCase> { EmailVtexUseCaseImpl(get()) }
    single<ResetPassUseCase> { ResetPassUseCaseImpl(get(),get()) }
    single<LoginCPFUseCase> { LoginCPFUseCaseImpl(get()) }
}
