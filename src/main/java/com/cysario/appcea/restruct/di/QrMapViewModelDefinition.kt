/*
 * Turns a Koin scope into a new QrMapViewModel by resolving the scope's Context and passing it to
 * the constructor.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.qrcode.steps.map.QrMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class QrMapViewModelDefinition : (Scope, ParametersHolder) -> QrMapViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): QrMapViewModel {
        // parametersHolder is ignored, so the view model depends only on what the scope already
        // holds.
        return QrMapViewModel(scope.get(Context::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = QrMapViewModelDefinition()
    }
}
