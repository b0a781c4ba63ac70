/*
 * Each call resolves CeaPayUtils from the Koin scope that belongs to the given component, so this
 * object works as a () -> CeaPayUtils factory.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import android.content.ComponentCallbacks

import com.cysario.appcea.refactoring.feature.ceapay.utils.CeaPayUtils

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShowcaseCeaPayUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CeaPayUtils {
    override fun invoke(): CeaPayUtils {
        // The qualifier and parameter supplier pass straight to Koin, and Koin throws if no
        // matching definition exists.
        return callbacks.getKoinScope().get(CeaPayUtils::class, qualifier, parameters)
    }
}
