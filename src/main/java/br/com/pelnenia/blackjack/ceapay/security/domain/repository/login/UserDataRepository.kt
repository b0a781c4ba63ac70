package br.com.pelnenia.blackjack.ceapay.security.domain.repository.login

import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData
import br.com.pelnenia.blackjack.ceapay.security.providers.marketingCloud.remote.model.SalesForceIDResponse
import kotlinx.coroutines.flow.Flow

/**
 * Interface para prover métodos de requisição de dados do usuário.
 *
 * **Métodos Disponibilizados**:
 *  - [fetchUserData]: obtem os dados do usuário logado.
 *  - [getMarketCloudKey]: utilizado para requisitar o ID do usuário no Marketing Cloud.
 */
interface UserDataRepository {

    /**
     * Obtem dados do usuário logado através de um Flow.
     */
    suspend fun fetchUserData(): Flow<UserData>

    /**
     * Requests the logged-in user's Marketing Cloud ID as a flow of SalesForceIDResponse.
     */
    fun getMarketCloudKey(): Flow<SalesForceIDResponse>

}
