/*
 * Resolves a ShowUserLimitUseCase from Koin whenever it is invoked, so holders of this function
 * fetch the use case on demand rather than at construction.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.refactoring.feature.ceapay.domain.ShowUserLimitUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The qualifier and parameters are kept as given, possibly null, and forwarded unchanged; the
 * opt-in covers Koin's internal API.
 */
class ShowUserLimitUseCaseInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ShowUserLimitUseCase {

    // Resolves from the component's own scope when it has one, else from the root scope
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): ShowUserLimitUseCase =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            ShowUserLimitUseCase::class,
            qualifier,
            parameters,
        )
}
