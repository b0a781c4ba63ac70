/*
 * Creates OnBoardingRemoteDataSource with two dependencies pulled from the Koin scope, api and
 * vtexApiV2.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.OnBoardingRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnBoardingRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, OnBoardingRemoteDataSource> {
    /**
     * Both lookups use their own parameter's type, and Koin throws if either one cannot be
     * resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnBoardingRemoteDataSource =
        OnBoardingRemoteDataSource(
            api = scope.get(),
            vtexApiV2 = scope.get()
        )
}
