/*
 * Retrofit endpoint returning the address for a CEP as a parsed AddressResponseModel.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.remote

import br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address.AddressResponseModel
import retrofit2.http.GET
import retrofit2.http.Path

interface AddressAPI {

    @GET(ADDRESS_CEP)
    suspend fun getAddressByCEP(@Path("cep") cep: String): AddressResponseModel

    companion object {
        private const val ADDRESS_BASE = "v1/endereco"
        const val ADDRESS_CEP = "${ADDRESS_BASE}/{cep}"
    }
}
