/*
 * Looks up the RegionToggle in the Koin scope attached to a component each time it is invoked,
 * forwarding an optional qualifier and parameter definition.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import com.cysario.appcea.refactoring.feature.region.domain.RegionToggle
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class RegionToggleInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RegionToggle> {
    /**
     * The scope is taken from the component on each call rather than captured once at
     * construction.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<RegionToggle>(qualifier = qualifier, parameters = parameters)
}
