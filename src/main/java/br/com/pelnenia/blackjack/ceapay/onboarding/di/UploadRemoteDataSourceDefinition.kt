/*
 * Builds an UploadRemoteDataSource for Koin with its api taken from the invoking scope.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.UploadRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, UploadRemoteDataSource> {
    /**
     * A new data source is made per call, and the api lookup is typed by the constructor
     * parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UploadRemoteDataSource =
        UploadRemoteDataSource(
            api = scope.get()
        )
}
