/*
 * Supplies the SMS token remote API by getting a client from the scope's getRetrofit extension and
 * creating an SMSTokenAPI implementation from the interface.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.sms.data.remote.SMSTokenAPI
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SMSTokenAPIDefinition : Function2<Scope, ParametersHolder, SMSTokenAPI> {

    /**
     * Nothing else is resolved here, so the API uses whatever client configuration getRetrofit
     * provides.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SMSTokenAPI =
            scope.getRetrofit().create(SMSTokenAPI::class.java)
}
