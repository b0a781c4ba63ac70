/*
 * Koin definition that produces an SMSTokenRemoteDataSource with one dependency resolved from the
 * scope.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.sms.data.remote.SMSTokenRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SMSTokenRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, SMSTokenRemoteDataSource> {

    /**
     * scope.get() picks the dependency by the constructor's parameter type, so this data source
     * receives whatever instance is registered for that type.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SMSTokenRemoteDataSource = SMSTokenRemoteDataSource(
            scope.get()
    )
}
