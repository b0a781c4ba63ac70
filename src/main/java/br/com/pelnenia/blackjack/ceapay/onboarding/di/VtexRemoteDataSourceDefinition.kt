/*
 * Creates VtexRemoteDataSource for Koin, taking its api from the scope passed in.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.remote.VtexRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VtexRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, VtexRemoteDataSource> {
    /**
     * scope.get() infers the api type from the parameter; each call yields a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VtexRemoteDataSource =
        VtexRemoteDataSource(
            api = scope.get()
        )
}
