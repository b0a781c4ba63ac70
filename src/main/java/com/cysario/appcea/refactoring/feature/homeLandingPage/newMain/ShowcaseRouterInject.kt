/*
 * Resolves a ShowcaseRouter from the component's Koin scope on demand, with an optional qualifier
 * and parameter definition passed through so callers can pick the binding.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import com.cysario.appcea.refactoring.feature.showcase.utils.ShowcaseRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class ShowcaseRouterInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ShowcaseRouter> {
    /**
     * The lookup happens inside invoke, so constructing this wrapper has no effect on Koin until
     * the function is actually called.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<ShowcaseRouter>(qualifier = qualifier, parameters = parameters)
}
