/*
 * Obtains an EitriService from the component's Koin scope each time it is invoked, using the
 * supplied optional qualifier and parameter definition.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import com.cysario.appcea.eitri.EitriService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class EitriServiceInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<EitriService> {
    /**
     * A null qualifier or null parameters are passed as is, leaving the choice of definition and
     * its arguments to the scope lookup.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<EitriService>(qualifier = qualifier, parameters = parameters)
}
