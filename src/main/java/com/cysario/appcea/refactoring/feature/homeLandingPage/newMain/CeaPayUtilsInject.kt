/*
 * Fetches a CeaPayUtils instance from the Koin scope tied to the given component when invoked,
 * handing the optional qualifier and parameters straight through.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import com.cysario.appcea.refactoring.feature.ceapay.utils.CeaPayUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class CeaPayUtilsInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CeaPayUtils> {
    /**
     * Resolution is deferred to this call, so constructing the wrapper never touches Koin; each
     * invocation performs its own scope lookup.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<CeaPayUtils>(qualifier = qualifier, parameters = parameters)
}
