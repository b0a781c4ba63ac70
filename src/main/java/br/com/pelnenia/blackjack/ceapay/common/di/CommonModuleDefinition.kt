/*
 * Registers the common feature's dependency graph on a Koin module: Retrofit-backed API
 * interfaces, remote data sources, repositories, use cases, the address mapper, and four view
 * models. Registering only stores the lambdas. Koin runs each one when its type is first
 * requested, for singles, or on every request, for factories. Constructor arguments are filled by
 * get(), which looks up the definition for each parameter's type, so the order of the definitions
 * here does not matter. View models are factories, and everything else is a single shared for the
 * container's lifetime.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address.AddressMapper
import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.AddressRepository
import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.remote.AddressAPI
import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.remote.AddressRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.address.domain.usecase.address.GetAddressUseCase
import br.com.pelnenia.blackjack.ceapay.common.info.data.remote.GenericScreenInfoAPI
import br.com.pelnenia.blackjack.ceapay.common.info.data.remote.GenericScreenInfoDataSource
import br.com.pelnenia.blackjack.ceapay.common.info.domain.repository.GenericScreenInfoRepository
import br.com.pelnenia.blackjack.ceapay.common.info.domain.usecase.GenericScreenInfoUseCase
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.remote.InvoiceDueDateAPI
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.remote.InvoiceDueDateRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.repository.InvoiceDueDateRepository
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.useCase.InvoiceDueDateUseCase
import br.com.pelnenia.blackjack.ceapay.common.review.data.remote.ReviewAPI
import br.com.pelnenia.blackjack.ceapay.common.review.data.remote.ReviewRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.review.domain.repository.ReviewRepository
import br.com.pelnenia.blackjack.ceapay.common.review.domain.useCase.ReviewUseCase
import br.com.pelnenia.blackjack.ceapay.common.review.presentation.viewModel.ReviewFeedbackViewModel
import br.com.pelnenia.blackjack.ceapay.common.sacRedirections.presentation.activity.RedirectionCheckViewModel
import br.com.pelnenia.blackjack.ceapay.common.sms.data.remote.SMSTokenAPI
import br.com.pelnenia.blackjack.ceapay.common.sms.data.remote.SMSTokenRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.repository.SMSTokenRepository
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase.SMSTokenUseCase
import br.com.pelnenia.blackjack.ceapay.common.sms.presentation.viewModel.SMSRedirectionsViewModel
import br.com.pelnenia.blackjack.ceapay.common.terms.data.remote.TermsAPI
import br.com.pelnenia.blackjack.ceapay.common.terms.data.remote.TermsRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.terms.domain.repository.TermsRepository
import br.com.pelnenia.blackjack.ceapay.common.terms.domain.useCase.TermsUseCase
import br.com.pelnenia.blackjack.ceapay.common.token.data.remote.SessionRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.token.data.remote.ValidateUserTokenAPI
import br.com.pelnenia.blackjack.ceapay.common.token.domain.repository.SessionRemoteRepository
import br.com.pelnenia.blackjack.ceapay.common.token.domain.usecase.SessionUseCase
import br.com.pelnenia.blackjack.ceapay.common.token.viewModel.ValidateUserTokenViewModel
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.remote.BioCheckAPI
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.remote.BioCheckRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.repository.BioCheckRepository
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.useCase.BioCheckUseCase

import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.AddressDataRepository
import br.com.pelnenia.blackjack.ceapay.common.address.domain.usecase.address.GetAddressUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.repository.BioCheckDataRepository
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.useCase.BioCheckUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.common.review.data.repository.ReviewDataRepository
import br.com.pelnenia.blackjack.ceapay.common.review.domain.useCase.ReviewUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.common.sms.data.repository.SMSTokenDataRepository
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase.SMSTokenUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.common.token.data.repository.SessionRemoteRepositoryImpl
import br.com.pelnenia.blackjack.ceapay.common.token.domain.usecase.SessionUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.common.terms.data.repository.TermsDataRepository
import br.com.pelnenia.blackjack.ceapay.common.terms.domain.useCase.TermsUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.repository.InvoiceDueDateDataRepository
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.useCase.InvoiceDueDateUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.common.info.data.remote.repository.GenericScreenInfoRepositoryImpl
import br.com.pelnenia.blackjack.ceapay.common.info.data.remote.usecase.GenericScreenInfoUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.core.module.Module

/**
 * Because it implements (Module) -> Unit, the object can be called like a function with a Module,
 * which applies all these definitions to that module. Being internal, it is visible only inside
 * its own compilation module.
 */
internal object CommonModuleDefinition : (Module) -> Unit {
    /**
     * No instance is built while this runs. getRetrofit() and the constructors run only inside the
     * lambdas, when Koin first resolves the matching type.
     */
    override fun invoke(module: Module) {
        // factory returns a new view model for every request, so separate requests never share one
        // instance. Its single argument is the definition matching its constructor parameter type.
        module.factory<br.com.pelnenia.blackjack.ceapay.common.review.presentation.viewModel.ReviewFeedbackViewModel> { ReviewFeedbackViewModel(get()) }
        module.factory<br.com.pelnenia.blackjack.ceapay.common.sms.presentation.viewModel.SMSRedirectionsViewModel> { SMSRedirectionsViewModel(get()) }
        module.factory<br.com.pelnenia.blackjack.ceapay.common.sacRedirections.presentation.activity.RedirectionCheckViewModel> { RedirectionCheckViewModel(get()) }
        // The two get() calls are resolved independently, each from the declared type of the
        // parameter it fills. Neither depends on where a definition is listed in this module.
        module.factory<br.com.pelnenia.blackjack.ceapay.common.token.viewModel.ValidateUserTokenViewModel> { ValidateUserTokenViewModel(get(), get()) }
        // Retrofit's create builds a runtime proxy implementing the annotated interface. As a
        // single, this lambda and its getRetrofit() call run once, and the same proxy is reused by
        // every consumer of AddressAPI.
        module.single<br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.remote.AddressAPI> {
            getRetrofit().create(AddressAPI::class.java)
        }
        // The one argument is resolved from AddressRemoteDataSource's constructor parameter type.
        // Since that dependency is a single, it is the same instance any other consumer of that
        // type receives.
        module.single<br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.remote.AddressRemoteDataSource> {
            AddressRemoteDataSource(
                get(),
            )
        }
        // AddressMapper takes no dependencies.
        module.single<br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address.AddressMapper> {
            AddressMapper()
        }
        // Each interface is served by its implementation, whose dependencies are resolved by type.
        // The container must provide a definition for each parameter type, or resolution fails on
        // first use.
        module.single<br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.AddressRepository> {
            // The binding is registered under the AddressRepository interface only. A request for
            // AddressDataRepository by its concrete type finds no definition here.
            AddressDataRepository(
                get(),
            )
        }
        // This follows the same pattern as the address API: the invoice due-date interface is
        // created once, from getRetrofit(), on its first request.
        module.single<br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.remote.InvoiceDueDateAPI> {
            getRetrofit().create(InvoiceDueDateAPI::class.java)
        }
        module.single<br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.remote.InvoiceDueDateRemoteDataSource> {
            InvoiceDueDateRemoteDataSource(
                get(),
            )
        }
        // InvoiceDueDateDataRepository is exposed only as InvoiceDueDateRepository. Anything that
        // needs it must ask for the interface type.
        module.single<br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.repository.InvoiceDueDateRepository> {
            InvoiceDueDateDataRepository(
                get(),
            )
        }
        // SessionRemoteDataSource is declared further down, which works because of lazy
        // resolution.
        module.single<br.com.pelnenia.blackjack.ceapay.common.token.domain.repository.SessionRemoteRepository> {
            SessionRemoteRepositoryImpl(
                get(),
            )
        }
        // The repository is listed before the API and data source defined just below it. Listing
        // order is irrelevant because its get() is only evaluated when the repository is first
        // built.
        module.single<br.com.pelnenia.blackjack.ceapay.common.info.domain.repository.GenericScreenInfoRepository> {
            GenericScreenInfoRepositoryImpl(
                get(),
            )
        }
        module.single<br.com.pelnenia.blackjack.ceapay.common.info.data.remote.GenericScreenInfoAPI> {
            getRetrofit().create(GenericScreenInfoAPI::class.java)
        }
        module.single<br.com.pelnenia.blackjack.ceapay.common.info.data.remote.GenericScreenInfoDataSource> {
            GenericScreenInfoDataSource(
                get(),
            )
        }
        // This is the SessionRemoteDataSource that the session repository above resolves at
        // creation time. It is built once and then shared.
        module.single<br.com.pelnenia.blackjack.ceapay.common.token.data.remote.SessionRemoteDataSource> {
            SessionRemoteDataSource(
                get(),
            )
        }
        // Each API definition calls getRetrofit() separately. Whether the interfaces share one
        // underlying client depends on what that function returns on each call.
        module.single<br.com.pelnenia.blackjack.ceapay.common.token.data.remote.ValidateUserTokenAPI> {
            getRetrofit().create(ValidateUserTokenAPI::class.java)
        }
        module.single<br.com.pelnenia.blackjack.ceapay.common.terms.data.remote.TermsAPI> {
            getRetrofit().create(TermsAPI::class.java)
        }
        // The terms data source receives its one dependency by type. As a single, it is created on
        // the first request for TermsRemoteDataSource, whether that comes from the repository
        // below or elsewhere.
        module.single<br.com.pelnenia.blackjack.ceapay.common.terms.data.remote.TermsRemoteDataSource> {
            TermsRemoteDataSource(
                get(),
            )
        }
        module.single<br.com.pelnenia.blackjack.ceapay.common.terms.domain.repository.TermsRepository> {
            TermsDataRepository(
                get(),
            )
        }
        // Review API proxy, created once on first request and reused by the review data source.
        module.single<br.com.pelnenia.blackjack.ceapay.common.review.data.remote.ReviewAPI> {
            getRetrofit().create(ReviewAPI::class.java)
        }
        module.single<br.com.pelnenia.blackjack.ceapay.common.review.data.remote.ReviewRemoteDataSource> {
            ReviewRemoteDataSource(
                get(),
            )
        }
        // ReviewDataRepository is reachable only through the ReviewRepository interface. The
        // ReviewUseCaseImpl registered further down depends on this binding being present.
        module.single<br.com.pelnenia.blackjack.ceapay.common.review.domain.repository.ReviewRepository> {
            ReviewDataRepository(
                get(),
            )
        }
        // Biometric-check API proxy, built from getRetrofit() the first time BioCheckAPI is
        // resolved.
        module.single<br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.remote.BioCheckAPI> {
            getRetrofit().create(BioCheckAPI::class.java)
        }
        module.single<br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.remote.BioCheckRemoteDataSource> {
            BioCheckRemoteDataSource(
                get(),
            )
        }
        // The repository is bound to the BioCheckRepository interface. Its single argument is
        // resolved by the implementation's constructor parameter type when it is first requested.
        module.single<br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.repository.BioCheckRepository> {
            BioCheckDataRepository(
                get(),
            )
        }
        // SMS token API proxy. Like the other API definitions, it is a single, so create runs once
        // per container.
        module.single<br.com.pelnenia.blackjack.ceapay.common.sms.data.remote.SMSTokenAPI> {
            getRetrofit().create(SMSTokenAPI::class.java)
        }
        module.single<br.com.pelnenia.blackjack.ceapay.common.sms.data.remote.SMSTokenRemoteDataSource> {
            SMSTokenRemoteDataSource(
                get(),
            )
        }
        // SMSTokenDataRepository is served for SMSTokenRepository requests. The SMS use case below
        // receives this same shared instance if one of its parameters has that type.
        module.single<br.com.pelnenia.blackjack.ceapay.common.sms.domain.repository.SMSTokenRepository> {
            SMSTokenDataRepository(
                get(),
            )
        }
        // The use cases are bound to their interface types; callers ask for the interface and
        // get the implementation behind it.
        module.single<br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase.SMSTokenUseCase> {
            // Both arguments are looked up separately by parameter type. If the two parameters had
            // the same type, both would receive the one shared single.
            SMSTokenUseCaseImpl(
                get(),
                get(),
            )
        }
        // As a single, the session use case and the singles it receives live as long as the Koin
        // container. Any state they hold therefore persists across every consumer, including each
        // new ValidateUserTokenViewModel.
        module.single<br.com.pelnenia.blackjack.ceapay.common.token.domain.usecase.SessionUseCase> {
            SessionUseCaseImpl(
                get(),
                get(),
            )
        }
        // This uses the imported short name. It registers the same interface type as a fully
        // qualified name would, so lookups for InvoiceDueDateUseCase find this definition.
        module.single<InvoiceDueDateUseCase> {
            InvoiceDueDateUseCaseImpl(
                get(),
            )
        }
        // GetAddressUseCaseImpl takes two arguments, both resolved by type. Since every definition
        // that could satisfy them is a single, it shares those instances with any other consumer.
        module.single<GetAddressUseCase> {
            GetAddressUseCaseImpl(
                get(),
                get(),
            )
        }
        // TermsUseCaseImpl is built on first request with one dependency resolved by type, and is
        // exposed only as TermsUseCase.
        module.single<br.com.pelnenia.blackjack.ceapay.common.terms.domain.useCase.TermsUseCase> {
            TermsUseCaseImpl(
                get(),
            )
        }
        // GenericScreenInfoUseCaseImpl is bound to the GenericScreenInfoUseCase interface.
        // Creating it triggers the chain of info singles registered above, if they do not yet
        // exist.
        module.single<br.com.pelnenia.blackjack.ceapay.common.info.domain.usecase.GenericScreenInfoUseCase> {
            GenericScreenInfoUseCaseImpl(
                get(),
            )
        }
        // ReviewUseCase is registered by its imported short name. ReviewFeedbackViewModel's
        // argument may resolve to this single, if its constructor parameter has this type.
        module.single<ReviewUseCase> {
            ReviewUseCaseImpl(
                get(),
            )
        }
        // This is the last binding: BioCheckUseCaseImpl exposed as BioCheckUseCase, with its one
        // dependency resolved by type on first request.
        module.single<br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.useCase.BioCheckUseCase> {
            BioCheckUseCaseImpl(
                get(),
            )
        }
    }
}
