package br.com.pelnenia.blackjack.ceapay.home.domain.repository

import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AvailableServicesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.BannerModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.CardStatusModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.SeeMoreModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementListing
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a Flow rather than a value. The default of true for isLastInvoice is declared
 * here, and implementations cannot redeclare it, so callers who omit the argument always get true.
 */
interface HomeRepository {
    /**
     * Méthode qui récupère les informations du compte et les retourne sous la forme d'un flow
     */
    suspend fun getAvailableLimitsAndValues(): Flow<AccountValuesModel>

    /**
     * Méthode qui récupère les news de la page d'accueil
     */
    suspend fun getNews(): Flow<List<BannerModel>>

    /**
     * Méthode qui récupère les Services de la page d'accueil
     */
    suspend fun getServicesAvailable(): Flow<List<AvailableServicesModel>>

    /**
     * Méthode qui récupère les Voir mais de la page d'accueil
     */
    suspend fun getSeeMore(): Flow<List<SeeMoreModel>>

    /**
     * Méthode qui récupère les factures de la carte et les retourne sous la forme d'un flow
     */
    suspend fun getInvoiceListings(): Flow<List<StatementListing>>

    /**
     * Méthode qui récupère la facture courante de la carte et les retourne sous la forme d'un flow
     */
    suspend fun getCurrentInvoiceToPay(isLastInvoice: Boolean = true): Flow<StatementOpenInvoiceModel>

    /**
     * Méthode qui récupère les status de la carte et les retourne sous la forme d'un flow
     */
    suspend fun getCardStatus(): Flow<CardStatusModel>
}
