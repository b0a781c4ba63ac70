/*
 * Gives Koin a function that creates a MissionsQrcodeManagerViewModel when one is requested.
 */
package com.cysario.appcea.restruct.di

import com.cysario.appcea.restruct.ui.qrcode.steps.MissionsQrcodeManagerViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MissionsQrcodeManagerViewModelFactory :
    ((Scope, ParametersHolder) -> MissionsQrcodeManagerViewModel) {

    override fun invoke(scope: Scope, params: ParametersHolder): MissionsQrcodeManagerViewModel {
        // The constructor takes no arguments, so creation never depends on a scope definition.
        return MissionsQrcodeManagerViewModel()
    }
}
