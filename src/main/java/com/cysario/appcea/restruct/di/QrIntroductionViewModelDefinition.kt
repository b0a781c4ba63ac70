/*
 * Produces QrIntroductionViewModel instances for Koin, each built around the Context resolved from
 * the scope passed in; the stateless INSTANCE is shared by every caller.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.qrcode.steps.introduction.QrIntroductionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class QrIntroductionViewModelDefinition : (Scope, ParametersHolder) -> QrIntroductionViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): QrIntroductionViewModel {
        // Only the scope is used here. A fresh view model is built on every call and never cached.
        return QrIntroductionViewModel(scope.get(Context::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = QrIntroductionViewModelDefinition()
    }
}
