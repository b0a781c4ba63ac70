/*
 * Koin factory function for CelebrationViewModel, which needs nothing from the scope.
 */
package com.cysario.appcea.restruct.di

import com.cysario.appcea.restruct.ui.celebration.CelebrationViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CelebrationViewModelFactory : ((Scope, ParametersHolder) -> CelebrationViewModel) {

    override fun invoke(scope: Scope, params: ParametersHolder): CelebrationViewModel {
        // Every invocation returns a new instance.
        return CelebrationViewModel()
    }

}
