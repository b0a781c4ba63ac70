/*
 * Resolves the AutoCompleteManagement dependency lazily from the Koin scope attached to a
 * component, passing through an optional qualifier and parameter definition so that callers can
 * select or configure the bound instance.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.AutoCompleteManagement
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class AutoCompleteManagementInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AutoCompleteManagement> {
    /**
     * Nothing is cached here; each call asks the component's scope again, so repeated calls return
     * whatever that scope hands back.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<AutoCompleteManagement>(qualifier = qualifier, parameters = parameters)
}
