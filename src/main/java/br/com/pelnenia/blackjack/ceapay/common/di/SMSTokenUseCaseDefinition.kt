/*
 * Koin definition that builds SMSTokenUseCaseImpl for the SMSTokenUseCase interface from two
 * dependencies resolved in the scope.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase.SMSTokenUseCase
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase.SMSTokenUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SMSTokenUseCaseDefinition : Function2<Scope, ParametersHolder, SMSTokenUseCase> {

    /**
     * Each get() is typed by its constructor slot, so if both slots had the same type, both would
     * receive the same registered definition.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SMSTokenUseCase = SMSTokenUseCaseImpl(
            scope.get(),
            scope.get()
    )
}
