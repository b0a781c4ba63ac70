/*
 * Binds SMSTokenRepository to SMSTokenDataRepository, so code that depends on the repository
 * interface gets this implementation from Koin.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.sms.data.repository.SMSTokenDataRepository
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.repository.SMSTokenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SMSTokenRepositoryDefinition : Function2<Scope, ParametersHolder, SMSTokenRepository> {

    /**
     * The lone dependency comes from the scope by inferred type; parameters are never read, so
     * call-site arguments have no effect.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SMSTokenRepository = SMSTokenDataRepository(
            scope.get()
    )
}
