/*
 * Resolves a ShowcaseRouter from the Koin scope of the given ComponentCallbacks owner, forwarding
 * the optional qualifier and parameter factory.
 */
package com.cysario.appcea.ui.activity.showcase

import android.content.ComponentCallbacks
import com.cysario.appcea.refactoring.feature.showcase.utils.ShowcaseRouter
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ShowcaseRouterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ShowcaseRouter> {
    /**
     * Every call repeats the scope lookup, and Koin's get throws when nothing matches the type and
     * qualifier.
     */
    override operator fun invoke(): ShowcaseRouter =
        callbacks.getKoinScope().get<ShowcaseRouter>(qualifier, parameters)
}
