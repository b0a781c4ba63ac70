/*
 * Registers the Koin bindings behind the insurance and loan screens, wiring them from the network
 * layer upward. Retrofit API proxies feed repository singletons, and repositories feed use-case
 * singletons. View models pull those use cases through get() when a screen asks for one.
 * ServicesModule.init() loads this module into the running Koin context and only then calls
 * CommonInitializer.init(). Singletons are shared by every view model that resolves them, while
 * view models are created per owner.
 */
package br.com.pelnenia.blackjack.ceapay.services.di

import br.com.pelnenia.blackjack.ceapay.common.di.CommonInitializer
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import br.com.pelnenia.blackjack.ceapay.services.data.remote.InsurancesAPI
import br.com.pelnenia.blackjack.ceapay.services.data.remote.LoansAPI
import br.com.pelnenia.blackjack.ceapay.services.domain.repository.InsuranceRepositoryImpl
import br.com.pelnenia.blackjack.ceapay.services.domain.repository.InsurancesRepository
import br.com.pelnenia.blackjack.ceapay.services.domain.repository.LoansRepository
import br.com.pelnenia.blackjack.ceapay.services.domain.repository.LoansRepositoryImpl
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.InsuranceUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.InsurancesUseCase
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.LoansUseCase
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.LoansUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.services.presentation.feedback.viewModel.CancelInsuranceFeedbackViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.cancel.viewModel.CancelInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.viewModel.DentalInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel.ContractedHealthInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel.HealthInsuranceResumeViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel.HealthInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.viewModel.InsurancesViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel.ContractedProtectedBagDetailsViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel.InsuranceTermsViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel.ProtectedBagInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanPixKeyInputViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanReviewViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanValueViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel.CeaContractedLoanDetailsViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel.CeaContractedLoanResumeViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel.CeaContractedLoanSuccessViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel.CeaPersonalLoanContractedViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.viewModel.ContractedCEALoanListViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.viewModel.LoansViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.services.viewModel.ServicesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Holds the entry point, which must run after Koin has been started, because loadKoinModules works
 * against the global context and fails if none exists.
 */
object ServicesModule {

    fun init() {
        // The module is loaded first and CommonInitializer.init() runs second; swapping them
        // changes which bindings are registered while that call executes.
        loadKoinModules(listOf(servicesModule))
        CommonInitializer.init()
    }
}

/**
 * A get() inside a definition is resolved only when that definition is instantiated, so a missing
 * binding fails at that moment rather than when the module loads.
 */
val servicesModule = module {
    // A viewModel definition creates one instance per ViewModelStoreOwner and keeps it for that
    // owner's lifetime; argument-less ones like this need nothing from the graph.
    viewModel {
        ServicesViewModel()
    }

    viewModel {
        // Each get() resolves by the type the constructor parameter declares, so a parameter typed
        // as InsurancesUseCase or LoansUseCase receives the shared singleton bound at the bottom
        // of this module.
        InsurancesViewModel(useCase = get())
    }

    viewModel {
        InsuranceTermsViewModel(insurancesUseCase = get())
    }

    viewModel {
        HealthInsuranceViewModel()
    }

    viewModel {
        HealthInsuranceResumeViewModel(insurancesUseCase = get())
    }

    viewModel {
        ContractedHealthInsuranceViewModel()
    }

    viewModel {
        DentalInsuranceViewModel(insurancesUseCase = get())
    }

    viewModel {
        ProtectedBagInsuranceViewModel(insurancesUseCase = get())
    }

    viewModel {
        ContractedProtectedBagDetailsViewModel()
    }

    viewModel {
        LoansViewModel(useCase = get())
    }

    viewModel {
        CancelInsuranceViewModel(insuranceUseCaseImpl = get())
    }

    viewModel {
        CancelInsuranceFeedbackViewModel(insuranceUseCase = get())
    }

    viewModel {
        CEALoanViewModel()
    }

    viewModel {
        CEALoanValueViewModel(loansUseCase = get())
    }

    viewModel {
        CEALoanPixKeyInputViewModel(loansUseCase = get())
    }

    viewModel {
        CEALoanReviewViewModel(useCase = get())
    }

    viewModel {
        ContractedCEALoanListViewModel(useCase = get())
    }

    viewModel {
        CeaPersonalLoanContractedViewModel()
    }

    viewModel {
        CeaContractedLoanResumeViewModel(useCase = get())
    }

    viewModel {
        // Unless this parameter's type is one of the use-case interfaces bound below, it must come
        // from another loaded module, or creating this view model fails.
        CeaContractedLoanSuccessViewModel(homeUseCase = get())
    }

    viewModel {
        CeaContractedLoanDetailsViewModel(useCase = get())
    }

    // The Retrofit proxy is built once, on first request, and then shared; getRetrofit() runs
    // inside the lambda, so it is called at that moment and not at module load.
    single {
        getRetrofit().create(InsurancesAPI::class.java)
    }

    single {
        getRetrofit().create(LoansAPI::class.java)
    }

    // The explicit type argument registers the implementation under the InsurancesRepository
    // interface, which is the type the use case below asks for.
    single<InsurancesRepository> {
        InsuranceRepositoryImpl(insurancesAPI = get())
    }

    single<LoansRepository> {
        LoansRepositoryImpl(loansAPI = get())
    }

    // userDataProvider has no definition in this module, so it must come from another loaded
    // module; this use case's hire methods write to it.
    single<InsurancesUseCase> {
        InsuranceUseCaseImpl(insurancesRepository = get(), userDataProvider = get())
    }

    single<LoansUseCase> {
        LoansUseCaseImpl(repository = get())
    }
}
