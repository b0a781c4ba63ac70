/*
 * Resolves NavBarAnalytics from the Koin scope of a component when invoked, with the optional
 * qualifier and parameters forwarded unchanged to the lookup.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import com.cysario.appcea.util.NavBarAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class NavBarAnalyticsInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<NavBarAnalytics> {
    /**
     * The lookup is lazy: nothing is resolved until this runs, and it is resolved again on every
     * later call.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<NavBarAnalytics>(qualifier = qualifier, parameters = parameters)
}
