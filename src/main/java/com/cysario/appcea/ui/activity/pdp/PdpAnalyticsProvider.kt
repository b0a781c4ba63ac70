/*
 * Resolves an Analytics instance from the Koin scope of the given component each time it is
 * invoked, and exposes it as a no-argument function returning Any.
 */
package com.cysario.appcea.ui.activity.pdp

import android.content.ComponentCallbacks
import br.com.pelnenia.appb2c.analytics.Analytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PdpAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any {
        // Nothing is cached, so every call asks the scope again, using the stored qualifier and
        // parameters.
        return callbacks.getKoinScope().get(Analytics::class, qualifier, parameters)
    }
}
