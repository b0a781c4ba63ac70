/*
 * Creates the TermsOfUseRemoteDataSource for Koin, resolving its api from the scope it is invoked
 * with.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.remote.TermsOfUseRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TermsOfUseRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, TermsOfUseRemoteDataSource> {
    /**
     * Each invocation builds a separate instance; Koin throws if the api type cannot be resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TermsOfUseRemoteDataSource =
        TermsOfUseRemoteDataSource(
            api = scope.get()
        )
}
