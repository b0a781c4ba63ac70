/*
 * Fulfils AddressRepository by forwarding each CEP lookup unchanged to the remote data source,
 * whose result must be a matching Flow.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address

import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.remote.AddressRemoteDataSource

class AddressDataRepository(
    private val dataSource: AddressRemoteDataSource
) : AddressRepository {
    override suspend fun getAddressComplete(cep: String) =
        dataSource.getAddressByCEP(cep)
}
