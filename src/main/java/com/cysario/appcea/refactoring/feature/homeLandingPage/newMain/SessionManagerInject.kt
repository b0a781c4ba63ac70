/*
 * Obtains the SessionManager from the given component's Koin scope when invoked, passing the
 * optional qualifier and parameters directly to the scope lookup.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import com.cysario.appcea.util.SessionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class SessionManagerInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SessionManager> {
    /**
     * No result is remembered here, so each invocation asks the scope again for the
     * SessionManager.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<SessionManager>(qualifier = qualifier, parameters = parameters)
}
