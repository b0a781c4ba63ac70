/*
 * Registers with Koin how to build an AddressRepository, binding the interface to
 * AddressDataRepository. That implementation gets its AddressRemoteDataSource from the same scope.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.AddressDataRepository
import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.AddressRepository
import br.com.pelnenia.blackjack.ceapay.common.address.domain.repository.remote.address.remote.AddressRemoteDataSource
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition to specify how to create a AddressRepository instance.
 */
internal object AddressRepositoryDefinition : Definition<AddressRepository> {

    /**
     * Callers that request AddressRepository receive the AddressDataRepository implementation, and
     * the AddressRemoteDataSource definition must be registered first.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AddressRepository =
        AddressDataRepository(scope.get<AddressRemoteDataSource>())
}
