/*
 * Supplies a StepTextSelectionViewModel, which is declared in the childrenSelection package, built
 * from the scope's Context, IQuizzUseCase, Cache and ResourcesView. Each call to invoke creates
 * and returns a separate view model.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection.StepTextSelectionViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StepTextSelectionViewModelDefinition : (Scope, ParametersHolder) -> StepTextSelectionViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StepTextSelectionViewModel {
        // The four lookups run in constructor order with no qualifier and no parameters. A type
        // not registered in the scope stops construction at that lookup.
        return StepTextSelectionViewModel(scope.get(Context::class, null, null), scope.get(IQuizzUseCase::class, null, null), scope.get(Cache::class, null, null), scope.get(ResourcesView::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = StepTextSelectionViewModelDefinition()
    }
}
