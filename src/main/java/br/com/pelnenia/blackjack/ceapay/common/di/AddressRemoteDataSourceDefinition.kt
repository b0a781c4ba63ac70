/*
 * Registers with Koin how to build an AddressRemoteDataSource, wiring it to an AddressAPI taken
 * from the same scope.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.remote.AddressAPI
import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.remote.AddressRemoteDataSource
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition to specify how to create a AddressRemoteDataSource instance.
 */
internal object AddressRemoteDataSourceDefinition : Definition<AddressRemoteDataSource> {

    /**
     * Koin resolves AddressAPI on each call, so creation fails if no AddressAPI definition is
     * registered in the scope.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AddressRemoteDataSource =
        AddressRemoteDataSource(scope.get<AddressAPI>())
}
