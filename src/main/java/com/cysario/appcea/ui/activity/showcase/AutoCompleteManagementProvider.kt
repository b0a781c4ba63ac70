/*
 * Resolves an AutoCompleteManagement from the Koin scope of the given ComponentCallbacks owner,
 * behind a zero-argument function. The optional qualifier and parameter factory are passed to the
 * lookup unchanged.
 */
package com.cysario.appcea.ui.activity.showcase

import android.content.ComponentCallbacks
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.AutoCompleteManagement
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class AutoCompleteManagementProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AutoCompleteManagement> {
    /**
     * Opting in acknowledges that getKoinScope is Koin internal API; each invoke repeats the scope
     * lookup rather than caching the result.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override operator fun invoke(): AutoCompleteManagement =
        callbacks.getKoinScope().get<AutoCompleteManagement>(qualifier, parameters)
}
