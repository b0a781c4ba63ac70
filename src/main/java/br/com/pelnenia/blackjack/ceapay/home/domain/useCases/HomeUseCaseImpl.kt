/*
 * Passes each home-screen request straight through to the injected HomeRepository and returns the
 * repository's Flow unchanged, with no mapping, filtering or caching in between. A collector
 * therefore sees exactly the values, errors and timing of the repository's flow.
 */
package br.com.pelnenia.blackjack.ceapay.home.domain.useCases

import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AvailableServicesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.BannerModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.CardStatusModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.SeeMoreModel
import br.com.pelnenia.blackjack.ceapay.home.domain.repository.HomeRepository
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementListing
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import kotlinx.coroutines.flow.Flow

internal class HomeUseCaseImpl(
    private val repository: HomeRepository
) : HomeUseCase {

    /**
     * The use-case name differs from the repository's: getLimitsAndValues delegates to
     * getAvailableLimitsAndValues.
     */
    override suspend fun getLimitsAndValues(): Flow<AccountValuesModel> {
        return repository.getAvailableLimitsAndValues()
    }

    override suspend fun getNews(): Flow<List<BannerModel>> {
        return repository.getNews()
    }

    override suspend fun getServicesAvailable(): Flow<List<AvailableServicesModel>> {
        return repository.getServicesAvailable()
    }

    override suspend fun getSeeMore(): Flow<List<SeeMoreModel>> {
        return repository.getSeeMore()
    }

    override suspend fun getInvoiceListings(): Flow<List<StatementListing>> {
        return repository.getInvoiceListings()
    }

    /**
     * An override cannot redeclare a default value, so isLastInvoice still defaults to true from
     * HomeUseCase when a caller omits it, and that value is forwarded to the repository.
     */
    override suspend fun getCurrentInvoiceToPay(isLastInvoice: Boolean): Flow<StatementOpenInvoiceModel> =
        repository.getCurrentInvoiceToPay(isLastInvoice)

    override suspend fun getCardStatus(): Flow<CardStatusModel> {
        return repository.getCardStatus()
    }
}
