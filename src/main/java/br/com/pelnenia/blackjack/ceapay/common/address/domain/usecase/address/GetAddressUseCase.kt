/*
 * Contract for getting a domain AddressModel for a CEP, delivered as a Flow.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.domain.usecase.address

import br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address.AddressModel
import kotlinx.coroutines.flow.Flow

interface GetAddressUseCase {
    suspend fun getAddressComplete(cep: String): Flow<AddressModel?>
}
