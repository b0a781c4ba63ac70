/*
 * Function object that fetches TrackingUtils from Koin when called, applying the stored qualifier
 * and parameters, so dependents can put off resolution.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.util.tracking.TrackingUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Each call performs a new lookup; whether the same instance comes back depends on the Koin
 * definition.
 */
class TrackingUtilsInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> TrackingUtils {

    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): TrackingUtils =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            TrackingUtils::class,
            qualifier,
            parameters,
        )
}
