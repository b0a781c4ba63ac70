/*
 * Remote data source that runs the address API request inside the call wrapper inherited from
 * BaseDataSource.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource

class AddressRemoteDataSource(
    private val api: AddressAPI
) : BaseDataSource() {
    suspend fun getAddressByCEP(cep: String) = call {
        api.getAddressByCEP(cep)
    }
}
