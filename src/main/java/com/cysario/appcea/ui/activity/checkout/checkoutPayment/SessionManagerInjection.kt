/*
 * Function object that resolves SessionManager from Koin when called, using the stored qualifier
 * and parameters, so the lookup happens only on invocation.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.util.SessionManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Nothing is cached here, so each call repeats the lookup.
 */
class SessionManagerInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SessionManager {

    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): SessionManager =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            SessionManager::class,
            qualifier,
            parameters,
        )
}
