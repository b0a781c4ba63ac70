/*
 * Wires a StepDragInDropViewModel from the scope's Context, IQuizzUseCase, Cache and
 * ResourcesView, in that order. It is invoked with a Koin scope and a ParametersHolder, but only
 * the scope is read.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.quizz.steps.dragInDrop.StepDragInDropViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StepDragInDropViewModelDefinition : (Scope, ParametersHolder) -> StepDragInDropViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StepDragInDropViewModel {
        // Each dependency is fetched with a null qualifier and no parameters. Any of the four
        // types missing from the scope makes this construction fail.
        return StepDragInDropViewModel(scope.get(Context::class, null, null), scope.get(IQuizzUseCase::class, null, null), scope.get(Cache::class, null, null), scope.get(ResourcesView::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = StepDragInDropViewModelDefinition()
    }
}
