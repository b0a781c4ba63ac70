/*
 * Builds a CardPaymentViewModel that needs no dependencies, in the shape of a Koin definition
 * function; the stateless INSTANCE can serve every resolution.
 */
package com.cysario.appcea.restruct.di

import com.cysario.appcea.ui.activity.Cart.CardPayment.CardPaymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CardPaymentViewModelDefinition : (Scope, ParametersHolder) -> CardPaymentViewModel {

    /**
     * Ignores both the scope and the parameters and returns a new view model on every call.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardPaymentViewModel {
        return CardPaymentViewModel()
    }

    companion object {
        @JvmField
        val INSTANCE = CardPaymentViewModelDefinition()
    }
}
