/*
 * Function object that looks up a GetCeaPayUserStatusUseCase in Koin on every call and caches
 * nothing itself, so whether calls return the same instance depends on the Koin definition.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.refactoring.feature.ceapay.domain.GetCeaPayUserStatusUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in covers the use of Koin's internal scope registry; the qualifier and parameters may be
 * null and are forwarded unchanged.
 */
class GetCeaPayUserStatusUseCaseInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetCeaPayUserStatusUseCase {

    // Resolves from the component's own scope when it has one, else from the root scope
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): GetCeaPayUserStatusUseCase =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            GetCeaPayUserStatusUseCase::class,
            qualifier,
            parameters,
        )
}
