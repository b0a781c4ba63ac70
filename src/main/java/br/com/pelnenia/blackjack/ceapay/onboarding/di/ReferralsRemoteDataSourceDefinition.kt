/*
 * Produces a ReferralsRemoteDataSource whose api comes from the Koin scope running this
 * definition.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.ReferralsRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReferralsRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, ReferralsRemoteDataSource> {
    /**
     * scope.get() picks the binding by the api parameter's type and throws when none exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReferralsRemoteDataSource =
        ReferralsRemoteDataSource(
            api = scope.get()
        )
}
