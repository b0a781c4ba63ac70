/*
 * Supplies ShowcaseAnalytics from the Koin scope of the given ComponentCallbacks owner, forwarding
 * the optional qualifier and parameter factory to Koin.
 */
package com.cysario.appcea.ui.activity.showcase

import android.content.ComponentCallbacks
import com.cysario.appcea.refactoring.feature.showcase.utils.ShowcaseAnalytics
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ShowcaseAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ShowcaseAnalytics> {
    /**
     * Invocation performs the lookup each time. An absent definition surfaces as a Koin exception,
     * not null.
     */
    override operator fun invoke(): ShowcaseAnalytics =
        callbacks.getKoinScope().get<ShowcaseAnalytics>(qualifier, parameters)
}
