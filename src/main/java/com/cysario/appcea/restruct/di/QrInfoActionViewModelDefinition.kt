/*
 * Resolves a Context from the given Koin scope and wraps it in a new QrInfoActionViewModel on each
 * invoke.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.qrcode.steps.info.action.QrInfoActionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class QrInfoActionViewModelDefinition : (Scope, ParametersHolder) -> QrInfoActionViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): QrInfoActionViewModel {
        return QrInfoActionViewModel(scope.get(Context::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = QrInfoActionViewModelDefinition()
    }
}
