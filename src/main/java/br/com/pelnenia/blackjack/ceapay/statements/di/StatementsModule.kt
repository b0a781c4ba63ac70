/*
 * Registers the statements feature with Koin, chaining a Retrofit-built StatementsAPI into
 * StatementsDataSource, then StatementDataRepository, then StatementsUseCaseImpl. Singles are
 * shared, while view models are created per owner. Koin resolves each get() by type on first
 * request, so declaration order here does not matter.
 */
package br.com.pelnenia.blackjack.ceapay.statements.di

import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import br.com.pelnenia.blackjack.ceapay.statements.domain.remote.StatementsAPI
import br.com.pelnenia.blackjack.ceapay.statements.domain.remote.StatementsDataSource
import br.com.pelnenia.blackjack.ceapay.statements.domain.repository.StatementDataRepository
import br.com.pelnenia.blackjack.ceapay.statements.domain.repository.StatementsRepository
import br.com.pelnenia.blackjack.ceapay.statements.domain.useCases.StatementsUseCase
import br.com.pelnenia.blackjack.ceapay.statements.domain.useCases.StatementsUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.BillPayingViewModel
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.InvoiceInstallmentsViewModel
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.StatementsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val statementsModule = module {

    // Each of the three get() calls needs a matching registered type, or creation fails at
    // runtime.
    viewModel { StatementsViewModel(get(), get(), get()) }

    viewModel { BillPayingViewModel(get()) }

    viewModel { InvoiceInstallmentsViewModel() }

    single { getRetrofit().create(StatementsAPI::class.java) }

    single<StatementsDataSource> { StatementsDataSource(get()) }

    // Bound as StatementsRepository, so a request for StatementDataRepository by its own type
    // would not resolve.
    single<StatementsRepository> { StatementDataRepository(get()) }

    single<StatementsUseCase> { StatementsUseCaseImpl(get()) }

}
