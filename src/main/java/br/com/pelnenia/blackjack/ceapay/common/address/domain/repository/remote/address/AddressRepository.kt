/*
 * Contract for fetching a raw address response by CEP, delivered as a Flow of a nullable value.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address

import br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address.AddressResponseModel
import kotlinx.coroutines.flow.Flow

interface AddressRepository {
    suspend fun getAddressComplete(cep: String): Flow<AddressResponseModel?>
}
