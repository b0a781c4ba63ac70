/*
 * Supplies a new QrInfoFullViewModel on each call, built around the Context found in the Koin
 * scope passed to invoke.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.qrcode.steps.info.full.QrInfoFullViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class QrInfoFullViewModelDefinition : (Scope, ParametersHolder) -> QrInfoFullViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): QrInfoFullViewModel {
        // The final null forwards no injection parameters to the Context lookup. parametersHolder
        // itself stays unused.
        return QrInfoFullViewModel(scope.get(Context::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = QrInfoFullViewModelDefinition()
    }
}
