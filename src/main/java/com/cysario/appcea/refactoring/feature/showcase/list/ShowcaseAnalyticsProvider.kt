/*
 * Each call looks up ShowcaseAnalytics in the component's Koin scope, so this object works as a ()
 * -> ShowcaseAnalytics factory.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import android.content.ComponentCallbacks

import com.cysario.appcea.refactoring.feature.showcase.utils.ShowcaseAnalytics

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShowcaseAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ShowcaseAnalytics {
    override fun invoke(): ShowcaseAnalytics {
        // A null qualifier matches the definition registered without one, and a type with no
        // definition makes Koin throw instead of returning null.
        return callbacks.getKoinScope().get(ShowcaseAnalytics::class, qualifier, parameters)
    }
}
