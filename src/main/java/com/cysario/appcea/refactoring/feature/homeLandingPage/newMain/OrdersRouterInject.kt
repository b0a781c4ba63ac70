/*
 * Supplies an OrdersRouter on demand by resolving it through the component's Koin scope, handing
 * over the optional qualifier and parameter definition.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import com.cysario.appcea.ui.activity.Orders.OrdersRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class OrdersRouterInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<OrdersRouter> {
    /**
     * Resolution is postponed to this call, so the wrapper can be built before the dependency is
     * needed or ready.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<OrdersRouter>(qualifier = qualifier, parameters = parameters)
}
