/*
 * Supplies an Analytics instance on demand by resolving it from the Koin scope of the given
 * component, forwarding the optional qualifier and parameters to that lookup.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import br.com.pelnenia.appb2c.analytics.Analytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class AnalyticsInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Analytics> {
    /**
     * The lookup runs each time invoke is called, not at construction, so it sees whatever the
     * component's scope holds at that moment.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<Analytics>(qualifier = qualifier, parameters = parameters)
}
