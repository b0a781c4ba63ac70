/*
 * Each invocation resolves NavBarAnalytics from the component's Koin scope, so this object works
 * as a () -> NavBarAnalytics factory.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import android.content.ComponentCallbacks

import com.cysario.appcea.util.NavBarAnalytics

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShowcaseNavBarAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NavBarAnalytics {
    override fun invoke(): NavBarAnalytics {
        // A null qualifier selects the unqualified definition, and a missing definition makes Koin
        // throw rather than return null.
        return callbacks.getKoinScope().get(NavBarAnalytics::class, qualifier, parameters)
    }
}
