package br.com.pelnenia.blackjack.ceapay.home.domain.useCases

import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AvailableServicesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.BannerModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.CardStatusModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.SeeMoreModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementListing
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import kotlinx.coroutines.flow.Flow

/**
 * Mirrors HomeRepository one method per call. getLimitsAndValues is the only one with a different
 * name, matching getAvailableLimitsAndValues. When isLastInvoice is omitted, true is passed.
 */
interface HomeUseCase {
    /**
     * fun qui retourne les informations du compte sous la forme d'un flow
     */
    suspend fun getLimitsAndValues(): Flow<AccountValuesModel>

    /**
     * fun qui retourne les news de la page d'accueil sous la forme d'un flow
     */
    suspend fun getNews(): Flow<List<BannerModel>>

    /**
     * fun qui retourne les Services de la page d'accueil sous la forme d'un flow
     */
    suspend fun getServicesAvailable(): Flow<List<AvailableServicesModel>>

    /**
     * fun qui retourne les Voir mais de la page d'accueil sous la forme d'un flow
     */
    suspend fun getSeeMore(): Flow<List<SeeMoreModel>>

    /**
     * fun qui retourne les factures de la carte et les retourne sous la forme d'un flow
     */
    suspend fun getInvoiceListings(): Flow<List<StatementListing>>

    /**
     * fun qui retourne la facture courante de la carte et les retourne sous la forme d'un flow
     */
    suspend fun getCurrentInvoiceToPay(isLastInvoice: Boolean = true): Flow<StatementOpenInvoiceModel>

    /**
     * fun qui retourne les status de la carte et les retourne sous la forme d'un flow
     */
    suspend fun getCardStatus(): Flow<CardStatusModel>
}
