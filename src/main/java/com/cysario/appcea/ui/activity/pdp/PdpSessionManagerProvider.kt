/*
 * Resolves SessionManager from the Koin scope of the given component each time it is invoked, and
 * exposes it as a function returning Any.
 */
package com.cysario.appcea.ui.activity.pdp

import android.content.ComponentCallbacks
import com.cysario.appcea.util.SessionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PdpSessionManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // Nothing is cached, so every call repeats the lookup with the stored qualifier and
        // parameters.
        return callbacks.getKoinScope().get(SessionManager::class, qualifier, parameters)
    }
}
