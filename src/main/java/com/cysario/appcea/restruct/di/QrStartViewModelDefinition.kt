/*
 * Creates a QrStartViewModel from the Context held by the given Koin scope, returning a separate
 * object on each invoke.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.qrcode.steps.start.QrStartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class QrStartViewModelDefinition : (Scope, ParametersHolder) -> QrStartViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): QrStartViewModel {
        // Passing null for both qualifier and parameters requests the default Context binding with
        // no extra arguments.
        return QrStartViewModel(scope.get(Context::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = QrStartViewModelDefinition()
    }
}
