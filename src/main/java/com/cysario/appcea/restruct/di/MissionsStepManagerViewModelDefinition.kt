/*
 * Creates a MissionsStepManagerViewModel from an Android Context taken out of the Koin scope it is
 * given. The shared INSTANCE keeps no state, so reusing it across calls changes nothing.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.quizz.steps.MissionsStepManagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MissionsStepManagerViewModelDefinition : (Scope, ParametersHolder) -> MissionsStepManagerViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MissionsStepManagerViewModel {
        // The null qualifier picks the unnamed Context definition. parametersHolder is never read,
        // so parameters supplied by the caller do not reach the view model.
        return MissionsStepManagerViewModel(scope.get(Context::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = MissionsStepManagerViewModelDefinition()
    }
}
