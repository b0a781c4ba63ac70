/*
 * Gathers the onboarding feature's Koin definitions into one module. View models are registered
 * with viewModel, which ties each instance to its Android owner's lifecycle. Retrofit service
 * interfaces use single, so one instance per container is shared. The mapper, data sources,
 * repositories and use cases use factory, which builds a fresh object on every lookup. Lookups
 * resolve lazily by type, so the order of these lines does not change which dependency gets
 * injected.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val onboardingModule: Module = module {
    viewModel(definition = onboardingExpressViewModelDefinition)
    viewModel(definition = onboardingViewModelDefinition)
    viewModel(definition = vtexOnboardingViewModelDefinition)
    viewModel(definition = vtexPasswordViewModelDefinition)
    viewModel(definition = onboardingProposalStatusViewModelDefinition)
    viewModel(definition = onboardingRequirementsViewModelDefinition)
    viewModel(definition = invoiceDueDateViewModelDefinition)
    viewModel(definition = referralViewModelDefinition)
    viewModel(definition = smsCreateAccessAccountViewModelDefinition)

    // With single, getRetrofit and create run once per container, on first lookup, rather than on
    // every request for the API type.
    single(definition = referralsAPIDefinition)
    single(definition = onBoardingAPIDefinition)
    single(definition = uploadAPIDefinition)
    single(definition = termsOfUseAPIDefinition)
    single(definition = createUserAPIDefinition)
    single(definition = vtexAPIDefinition)

    factory(definition = uploadResponseMapperDefinition)

    viewModel(definition = AddressViewModelDefinition)
    viewModel(definition = FirstAccessCodeViewModelDefinition)
    viewModel(definition = FirstAccessPasswordViewModelDefinition)
    viewModel(definition = OnboardingRGViewModelDefinition)
    viewModel(definition = PoolingViewModelDefinition)
    viewModel(definition = TermsOfUseViewModelDefinition)
    viewModel(definition = PrivacyViewModelDefinition)

    // Because these are factories, every get() for one of these types yields a new object. Only
    // the single-registered APIs above are reused across lookups.
    factory(definition = OnBoardingRemoteDataSourceDefinition)
    factory(definition = OnBoardingRepositoryDefinition)
    factory(definition = OnBoardingUseCaseDefinition)
    factory(definition = CreateUserRemoteDataSourceDefinition)
    factory(definition = CreateUserRepositoryDefinition)
    factory(definition = CreateUserUseCaseDefinition)
    factory(definition = ReferralsRemoteDataSourceDefinition)
    factory(definition = ReferralsRepositoryDefinition)
    factory(definition = ReferralsUseCaseDefinition)
    factory(definition = TermsOfUseRemoteDataSourceDefinition)
    factory(definition = TermsOfUseRepositoryDefinition)
    factory(definition = TermsOfUseUseCaseDefinition)
    factory(definition = UploadRemoteDataSourceDefinition)
    factory(definition = UploadRepositoryDefinition)
    factory(definition = UploadUseCaseDefinition)
    factory(definition = VtexRemoteDataSourceDefinition)
    factory(definition = VtexRepositoryDefinition)
    factory(definition = VtexUseCaseDefinition)
}
