/*
 * Registers the shared Koin dependency graph for the review, SMS, invoice due date, session token,
 * generic screen info, terms, bio check and address sections. Each section links a Retrofit API
 * interface to a remote data source, a repository, a use case and a ViewModel. API proxies are
 * singletons, while data sources, repositories and use cases are factories rebuilt on every
 * lookup. Koin resolves each get() only when an instance is requested, so declaration order inside
 * the block does not matter. Every requested type must still be bound somewhere in the loaded
 * modules, or creation fails at runtime.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.info.data.remote.GenericScreenInfoAPI
import br.com.pelnenia.blackjack.ceapay.common.info.data.remote.GenericScreenInfoDataSource
import br.com.pelnenia.blackjack.ceapay.common.info.data.remote.repository.GenericScreenInfoRepositoryImpl
import br.com.pelnenia.blackjack.ceapay.common.info.domain.repository.GenericScreenInfoRepository
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.remote.InvoiceDueDateAPI
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.remote.InvoiceDueDateRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.repository.InvoiceDueDateDataRepository
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.repository.InvoiceDueDateRepository
import br.com.pelnenia.blackjack.ceapay.common.review.data.remote.ReviewAPI
import br.com.pelnenia.blackjack.ceapay.common.review.data.remote.ReviewRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.review.data.repository.ReviewDataRepository
import br.com.pelnenia.blackjack.ceapay.common.review.domain.repository.ReviewRepository
import br.com.pelnenia.blackjack.ceapay.common.review.domain.useCase.ReviewUseCase
import br.com.pelnenia.blackjack.ceapay.common.review.presentation.viewModel.ReviewFeedbackViewModel
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase.SMSTokenUseCase
import br.com.pelnenia.blackjack.ceapay.common.sms.presentation.viewModel.SMSRedirectionsViewModel
import br.com.pelnenia.blackjack.ceapay.common.terms.data.remote.TermsAPI
import br.com.pelnenia.blackjack.ceapay.common.terms.data.remote.TermsRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.terms.data.repository.TermsDataRepository
import br.com.pelnenia.blackjack.ceapay.common.terms.domain.repository.TermsRepository
import br.com.pelnenia.blackjack.ceapay.common.token.data.remote.SessionRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.token.data.remote.ValidateUserTokenAPI
import br.com.pelnenia.blackjack.ceapay.common.token.data.repository.SessionRemoteRepositoryImpl
import br.com.pelnenia.blackjack.ceapay.common.token.domain.repository.SessionRemoteRepository
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.remote.BioCheckAPI
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val commonModule = module {
    //Review
    viewModel {
        // The ReviewUseCase argument is resolved each time Koin builds a new ViewModel for an
        // owner, from whichever definition is bound to that type.
        ReviewFeedbackViewModel(get<ReviewUseCase>())
    }

    //SMS
    viewModel {
        SMSRedirectionsViewModel(get<SMSTokenUseCase>())
    }

    //InvoiceDueDate
    factory {
        InvoiceDueDateRemoteDataSource(get<InvoiceDueDateAPI>())
    }

    // The type argument registers this binding under the repository interface, so callers must
    // request InvoiceDueDateRepository; a request for the concrete class does not match this
    // definition.
    factory<InvoiceDueDateRepository> {
        InvoiceDueDateDataRepository(get<InvoiceDueDateRemoteDataSource>())
    }

    //Session
    factory<SessionRemoteRepository> {
        SessionRemoteRepositoryImpl(get<SessionRemoteDataSource>())
    }

    //GenericScreenInfo
    factory<GenericScreenInfoRepository> {
        GenericScreenInfoRepositoryImpl(get<GenericScreenInfoDataSource>())
    }

    // single keeps one Retrofit proxy per Koin container, so the interface is created once and
    // shared by every data source the factory below builds.
    single {
        getRetrofit().create(GenericScreenInfoAPI::class.java)
    }

    // factory builds a fresh data source on every get, and all of them wrap the same shared API
    // proxy.
    factory {
        GenericScreenInfoDataSource(get<GenericScreenInfoAPI>())
    }

    //Token
    factory {
        SessionRemoteDataSource(get<ValidateUserTokenAPI>())
    }

    single {
        getRetrofit().create(ValidateUserTokenAPI::class.java)
    }

    //Terms
    single {
        getRetrofit().create(TermsAPI::class.java)
    }

    factory {
        TermsRemoteDataSource(get<TermsAPI>())
    }

    factory<TermsRepository> {
        TermsDataRepository(get<TermsRemoteDataSource>())
    }

    //Review
    single {
        getRetrofit().create(ReviewAPI::class.java)
    }

    factory {
        ReviewRemoteDataSource(get<ReviewAPI>())
    }

    factory<ReviewRepository> {
        ReviewDataRepository(get<ReviewRemoteDataSource>())
    }

    //BioCheck
    single {
        getRetrofit().create(BioCheckAPI::class.java)
    }
    // These entries pass definition lambdas instead of inline blocks. The bound type is inferred
    // from each lambda's return type, so changing what a definition returns changes which get
    // calls it satisfies.
    factory(definition = BioCheckRemoteDataSourceDefinition)
    factory(definition = BioCheckRepositoryDefinition)
    factory(definition = BioCheckUseCaseDefinition)

    //Token and redirections
    viewModel(definition = ValidateUserTokenViewModelDefinition)
    // ViewModel definitions go through Koin's viewModel DSL, so each owning screen keeps its
    // instance across configuration changes instead of getting a new one per lookup.
    viewModel(definition = RedirectionCheckViewModelDefinition)
    factory(definition = SessionUseCaseDefinition)

    //Address
    single(definition = AddressAPIDefinition)
    factory(definition = AddressMapperDefinition)
    factory(definition = AddressRemoteDataSourceDefinition)
    factory(definition = AddressRepositoryDefinition)
    factory(definition = GetAddressUseCaseDefinition)

    //SMS token
    single(definition = SMSTokenAPIDefinition)
    factory(definition = SMSTokenRemoteDataSourceDefinition)
    factory(definition = SMSTokenRepositoryDefinition)
    factory(definition = SMSTokenUseCaseDefinition)

    //InvoiceDueDate, Terms, GenericScreenInfo, Review
    single(definition = InvoiceDueDateAPIDefinition)
    // The get<InvoiceDueDateAPI>() call near the top of the module is satisfied only if some
    // definition yields that type. Koin checks this when the data source is requested, not when
    // the module is declared.
    factory(definition = InvoiceDueDateUseCaseDefinition)
    factory(definition = TermsUseCaseDefinition)
    factory(definition = GenericScreenInfoUseCaseDefinition)
    // ReviewFeedbackViewModel asks for ReviewUseCase, so if this definition stops returning that
    // type, building the ViewModel throws at runtime.
    factory(definition = ReviewUseCaseDefinition)
}
