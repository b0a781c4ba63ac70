/*
 * Wires the onboarding feature into Koin by adding 41 definitions to a Module that the caller
 * supplies. The object is a Function1<Module, Unit>, so it can be called like a function with that
 * Module, and invoke does all of its work. Screen view models are registered as factories, so each
 * request builds a new instance. The API, mapper, data source, repository and use case types are
 * mostly registered as singles, which Koin creates once and then shares. No instance is built
 * during this registration: Koin runs each definition lambda only when something first resolves
 * that type.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.model.UploadResponseMapper
import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.CreateUserAPI
import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.CreateUserRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.OnBoardingAPI
import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.OnBoardingRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.ReferralsAPI
import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.ReferralsRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.UploadAPI
import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.UploadRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.remote.TermsOfUseAPI
import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.remote.TermsOfUseRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.remote.VtexAPI
import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.remote.VtexRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.CreateUserRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.OnBoardingRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.ReferralsRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.UploadRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.VtexRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.repository.TermsOfUseRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.usecase.TermsOfUseUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.CreateUserUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.ReferralsUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.UploadUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.VtexUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.address.viewmodel.AddressViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.viewModel.OnboardingExpressViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.intro.viewModel.OnboardingRequirementsViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.viewModel.InvoiceDueDateViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.viewModel.PoolingViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel.PrivacyViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel.TermsOfUseViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.viewModels.OnboardingProposalStatusViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.viewModels.OnboardingRGViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.FirstAccessCodeViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.FirstAccessPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.ReferralViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.SmsCreateAccessAccountViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexOnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexPasswordViewModel

import org.koin.core.module.Module

// Registers the onboarding view models (factories) and data/domain layers (mostly singletons) in the given Koin module.
object OnboardingModuleBlock : Function1<Module, Unit> {
  /**
   * Adds 16 view-model factories, then 24 singles and one more factory, 41 bindings in all. Koin
   * resolves dependencies when a type is looked up, not when it is registered. The order of these
   * calls therefore does not limit which definitions may depend on which.
   */
  override fun invoke(module: Module) {
    // A factory runs its definition again on every resolve. State held in one view model instance
    // is not shared with any other injection of the same type.
    module.factory<OnboardingExpressViewModel>(definition = onboardingExpressViewModelDefinition)
    module.factory<OnboardingViewModel>(definition = onboardingViewModelDefinition)
    module.factory<PrivacyViewModel>(definition = PrivacyViewModelDefinition)
    module.factory<TermsOfUseViewModel>(definition = TermsOfUseViewModelDefinition)
    module.factory<FirstAccessPasswordViewModel>(definition = FirstAccessPasswordViewModelDefinition)
    module.factory<FirstAccessCodeViewModel>(definition = FirstAccessCodeViewModelDefinition)
    module.factory<OnboardingRGViewModel>(definition = OnboardingRGViewModelDefinition)
    module.factory<AddressViewModel>(definition = AddressViewModelDefinition)
    module.factory<PoolingViewModel>(definition = PoolingViewModelDefinition)
    // The Vtex view models are registered the same way as the others: one new instance per
    // injection.
    module.factory<VtexOnboardingViewModel>(definition = vtexOnboardingViewModelDefinition)
    module.factory<VtexPasswordViewModel>(definition = vtexPasswordViewModelDefinition)
    module.factory<OnboardingProposalStatusViewModel>(definition = onboardingProposalStatusViewModelDefinition)
    module.factory<OnboardingRequirementsViewModel>(definition = onboardingRequirementsViewModelDefinition)
    module.factory<InvoiceDueDateViewModel>(definition = invoiceDueDateViewModelDefinition)
    module.factory<ReferralViewModel>(definition = referralViewModelDefinition)
    // This is the last view-model factory; the view-model group ends here.
    module.factory<SmsCreateAccessAccountViewModel>(definition = smsCreateAccessAccountViewModelDefinition)
    // From here on, single keeps one instance per Koin container. The first resolve builds it, and
    // every later resolve returns that same object. Anything these classes hold stays alive across
    // screens until the container is stopped.
    module.single<ReferralsAPI>(definition = referralsAPIDefinition)
    module.single<OnBoardingAPI>(definition = onBoardingAPIDefinition)
    module.single<UploadAPI>(definition = uploadAPIDefinition)
    module.single<TermsOfUseAPI>(definition = termsOfUseAPIDefinition)
    module.single<CreateUserAPI>(definition = createUserAPIDefinition)
    module.single<VtexAPI>(definition = vtexAPIDefinition)
    // The mapper is a single, so every definition that requests an UploadResponseMapper receives
    // the same instance.
    module.single<UploadResponseMapper>(definition = uploadResponseMapperDefinition)
    // The remote data sources are singles too. Each one is built at most once per container, the
    // first time something asks for it.
    module.single<OnBoardingRemoteDataSource>(definition = OnBoardingRemoteDataSourceDefinition)
    module.single<CreateUserRemoteDataSource>(definition = CreateUserRemoteDataSourceDefinition)
    module.single<UploadRemoteDataSource>(definition = UploadRemoteDataSourceDefinition)
    module.single<TermsOfUseRemoteDataSource>(definition = TermsOfUseRemoteDataSourceDefinition)
    module.single<VtexRemoteDataSource>(definition = VtexRemoteDataSourceDefinition)
    module.single<ReferralsRemoteDataSource>(definition = ReferralsRemoteDataSourceDefinition)
    // The repositories follow the same single rule, one shared instance for each repository type.
    module.single<OnBoardingRepository>(definition = OnBoardingRepositoryDefinition)
    module.single<CreateUserRepository>(definition = CreateUserRepositoryDefinition)
    module.single<UploadRepository>(definition = UploadRepositoryDefinition)
    module.single<TermsOfUseRepository>(definition = TermsOfUseRepositoryDefinition)
    module.single<VtexRepository>(definition = VtexRepositoryDefinition)
    module.single<ReferralsRepository>(definition = ReferralsRepositoryDefinition)
    // Most use cases are singles, so view models that are created separately still reach the same
    // use case object.
    module.single<OnBoardingUseCase>(definition = OnBoardingUseCaseDefinition)
    module.single<CreateUserUseCase>(definition = CreateUserUseCaseDefinition)
    // UploadUseCase is a factory, unlike the use cases around it. Every resolve runs
    // UploadUseCaseDefinition again and returns a fresh instance. Nothing stored in one upload use
    // case carries over to the next injection.
    module.factory<UploadUseCase>(definition = UploadUseCaseDefinition)
    module.single<TermsOfUseUseCase>(definition = TermsOfUseUseCaseDefinition)
    module.single<VtexUseCase>(definition = VtexUseCaseDefinition)
    // Each type appears exactly once in this block, so each resolves to one definition from here.
    // A new onboarding class needs its own line here. Use factory if each caller should get a new
    // instance, or single if the instance should be shared.
    module.single<ReferralsUseCase>(definition = ReferralsUseCaseDefinition)
  }
}
