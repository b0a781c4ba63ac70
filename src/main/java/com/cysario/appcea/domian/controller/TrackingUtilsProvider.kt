/*
 * Provides TrackingUtils from Koin on demand as a no-argument function. A component with its own
 * scope resolves it there with the stored qualifier and parameters. Any other component goes
 * through the helper in the else branch with the same arguments.
 */
package com.cysario.appcea.domian.controller

import com.cysario.appcea.util.tracking.TrackingUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves TrackingUtils from the component's own scope when it has one.
 */
public class TrackingUtilsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<TrackingUtils> {

    /**
     * Resolution runs on every invoke, not once when the provider is built.
     */
    override fun invoke(): TrackingUtils =
    when (component) {
        is KoinScopeComponent -> component.scope.get(TrackingUtils::class, qualifier, parameters)
        else -> androidx.constraintlayout.core.parser.a_2.x(component).get(TrackingUtils::class, qualifier, parameters)
    }
}
