/*
 * Resolves the in-app message tracking dependency from the Koin scope of a component on demand,
 * forwarding an optional qualifier and parameter definition so the caller controls which binding
 * is picked.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import com.cysario.appcea.util.tracking.inappmessage.InAppMessageTracking
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class InAppMessageTrackingInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<InAppMessageTracking> {
    /**
     * The scope is read from the component at call time, so the result depends on the scope
     * available when this runs, not when the wrapper was built.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<InAppMessageTracking>(qualifier = qualifier, parameters = parameters)
}
