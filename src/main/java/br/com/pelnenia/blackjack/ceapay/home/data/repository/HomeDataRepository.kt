/*
 * Implements HomeRepository by forwarding each home request to the injected HomeRemoteDataSource
 * and returning its Flow as it is, with no mapping, caching or error handling added here. Which
 * data source instance is used depends on how HomeModule binds it.
 */
package br.com.pelnenia.blackjack.ceapay.home.data.repository

import br.com.pelnenia.blackjack.ceapay.home.data.remote.HomeRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AvailableServicesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.BannerModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.CardStatusModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.SeeMoreModel
import br.com.pelnenia.blackjack.ceapay.home.domain.repository.HomeRepository
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementListing
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import kotlinx.coroutines.flow.Flow

internal class HomeDataRepository(
    private val dataSource: HomeRemoteDataSource,
): HomeRepository {
    override suspend fun getServicesAvailable(): Flow<List<AvailableServicesModel>> {
        return dataSource.getServicesAvailable()
    }

    override suspend fun getNews(): Flow<List<BannerModel>> {
        return dataSource.getNews()
    }

    override suspend fun getCardStatus(): Flow<CardStatusModel> {
        return dataSource.getCardStatus()
    }

    /**
     * The method names differ from the data source's: invoice listings come from getListings.
     */
    override suspend fun getInvoiceListings(): Flow<List<StatementListing>> {
        return dataSource.getListings()
    }

    override suspend fun getSeeMore(): Flow<List<SeeMoreModel>> {
        return dataSource.getSeeMore()
    }

    /**
     * isLastInvoice is passed straight to getPayInvoiceData, which decides how the flag changes
     * the invoice returned.
     */
    override suspend fun getCurrentInvoiceToPay(isLastInvoice: Boolean): Flow<StatementOpenInvoiceModel> {
        return dataSource.getPayInvoiceData(isLastInvoice)
    }

    /**
     * Limits and account values both come from the single getLimits call.
     */
    override suspend fun getAvailableLimitsAndValues(): Flow<AccountValuesModel> {
        return dataSource.getLimits()
    }
}
