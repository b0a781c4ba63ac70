/*
 * Fetches card status, limits, statement listings, news banners, invoice payment data, see-more
 * entries and available services from HomeAPI. Each method sends one request through the inherited
 * call helper and returns the result as a Flow of the matching domain model.
 */
package br.com.pelnenia.blackjack.ceapay.home.data.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AvailableServicesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.BannerModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.CardStatusModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.SeeMoreModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementListing
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import kotlinx.coroutines.flow.Flow

/**
 * Adds no state of its own beyond the injected api.
 */
class HomeRemoteDataSource(
    private val api: HomeAPI
) : BaseDataSource() {

    /**
     * The request sits inside the lambda given to call, so BaseDataSource decides when it runs and
     * how its result or failure reaches the Flow.
     */
    suspend fun getCardStatus(): Flow<CardStatusModel> = call { api.getCardStatus() }

    suspend fun getLimits(): Flow<AccountValuesModel> = call { api.getLimits() }

    suspend fun getListings(): Flow<List<StatementListing>> = call { api.getListings() }

    suspend fun getNews(): Flow<List<BannerModel>> = call { api.getNews() }

    /**
     * isLastInvoice defaults to true and is passed unchanged to api.getPayInvoiceData, so calling
     * getPayInvoiceData() with no argument sends true.
     */
    suspend fun getPayInvoiceData(
        isLastInvoice: Boolean = true
    ): Flow<StatementOpenInvoiceModel> = call { api.getPayInvoiceData(isLastInvoice) }

    suspend fun getSeeMore(): Flow<List<SeeMoreModel>> = call { api.getSeeMore() }

    suspend fun getServicesAvailable(): Flow<List<AvailableServicesModel>> =
        call { api.getServicesAvailable() }

}
