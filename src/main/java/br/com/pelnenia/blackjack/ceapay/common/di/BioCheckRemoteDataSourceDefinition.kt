/*
 * Koin definition that builds a BioCheckRemoteDataSource, taking its single constructor dependency
 * from the scope.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.remote.BioCheckRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BioCheckRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, BioCheckRemoteDataSource> {

    /**
     * scope.get() resolves by the inferred constructor parameter type, and Koin throws at
     * resolution time if no matching definition is registered.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): BioCheckRemoteDataSource = BioCheckRemoteDataSource(
            scope.get()
    )
}
