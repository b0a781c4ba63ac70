/*
 * Each call looks up SessionManager in the given component's Koin scope, so this object works as a
 * () -> SessionManager factory.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import android.content.ComponentCallbacks

import com.cysario.appcea.util.SessionManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShowcaseSessionManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SessionManager {
    override fun invoke(): SessionManager {
        // The qualifier and parameters are forwarded unchanged, and Koin throws when nothing
        // matching is registered.
        return callbacks.getKoinScope().get(SessionManager::class, qualifier, parameters)
    }
}
