/*
 * Creates a StepYesNoViewModel from the Context, IQuizzUseCase, Cache and ResourcesView resolved
 * in the given Koin scope, returning a new instance on each call through the shared, stateless
 * INSTANCE.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.quizz.steps.yesno.StepYesNoViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StepYesNoViewModelDefinition : (Scope, ParametersHolder) -> StepYesNoViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StepYesNoViewModel {
        // Only the scope feeds the constructor; parametersHolder is ignored. The null qualifiers
        // choose each type's default definition.
        return StepYesNoViewModel(scope.get(Context::class, null, null), scope.get(IQuizzUseCase::class, null, null), scope.get(Cache::class, null, null), scope.get(ResourcesView::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = StepYesNoViewModelDefinition()
    }
}
