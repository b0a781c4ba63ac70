/*
 * Assembles a QrInfoButtonViewModel from two scope lookups, a Context and a QrcodeUseCase, and
 * returns a new instance each time it is invoked. Both types must be resolvable from the scope
 * passed in.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.qrcode.steps.info.button.QrInfoButtonViewModel
import com.cysario.domain.usecase.qrcode.QrcodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class QrInfoButtonViewModelDefinition : (Scope, ParametersHolder) -> QrInfoButtonViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): QrInfoButtonViewModel {
        // Arguments are evaluated left to right, so Context is resolved before QrcodeUseCase. The
        // null qualifiers select the default, unnamed definitions.
        return QrInfoButtonViewModel(scope.get(Context::class, null, null), scope.get(QrcodeUseCase::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = QrInfoButtonViewModelDefinition()
    }
}
