/*
 * Builds a CreateUserRemoteDataSource for Koin, taking its api from the scope the definition runs
 * in.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.CreateUserRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateUserRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, CreateUserRemoteDataSource> {
    /**
     * Each call constructs a new instance; scope.get() infers the wanted type from the api
     * parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateUserRemoteDataSource =
        CreateUserRemoteDataSource(
            api = scope.get()
        )
}
