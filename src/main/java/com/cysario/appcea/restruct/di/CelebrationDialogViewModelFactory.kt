/*
 * Gives Koin a function that builds a CelebrationDialogViewModel from a scope and parameters.
 */
package com.cysario.appcea.restruct.di

import com.cysario.appcea.restruct.ui.celebration.dialog.CelebrationDialogViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CelebrationDialogViewModelFactory : ((Scope, ParametersHolder) -> CelebrationDialogViewModel) {

    override fun invoke(scope: Scope, params: ParametersHolder): CelebrationDialogViewModel {
        // Each call creates a new instance with no arguments, so nothing is looked up in the
        // scope.
        return CelebrationDialogViewModel()
    }

}
