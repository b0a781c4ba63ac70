/*
 * Maps the first raw address response from the repository into a domain AddressModel through the
 * mapper.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.domain.usecase.address

import br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address.AddressMapper
import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.AddressRepository
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class GetAddressUseCaseImpl(
    private val repository: AddressRepository,
    private val mapper: AddressMapper
) : GetAddressUseCase {
    override suspend fun getAddressComplete(cep: String) = flow {
        // A null or absent first value emits nothing, so the flow completes empty and never emits
        // null.
        repository.getAddressComplete(cep).firstOrNull()?.let { response ->
            emit(mapper(response))
        }
    }
}
