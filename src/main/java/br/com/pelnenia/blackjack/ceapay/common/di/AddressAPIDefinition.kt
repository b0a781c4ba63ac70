/*
 * Supplies Koin with a definition that produces the address remote API from the client returned by
 * the scope's getRetrofit extension.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.remote.AddressAPI
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressAPIDefinition : Function2<Scope, ParametersHolder, AddressAPI> {

    /**
     * Retrofit builds the AddressAPI implementation from the interface class, and the parameters
     * holder is ignored.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): AddressAPI = scope.getRetrofit()
            .create(AddressAPI::class.java)
}
