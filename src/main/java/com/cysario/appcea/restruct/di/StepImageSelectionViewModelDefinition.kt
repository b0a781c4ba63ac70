/*
 * Supplies a new StepImageSelectionViewModel for each request, pulling a Context, an
 * IQuizzUseCase, a Cache and a ResourcesView out of the Koin scope passed to invoke. The same four
 * lookups appear in the other quiz step definitions.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.StepImageSelectionViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StepImageSelectionViewModelDefinition : (Scope, ParametersHolder) -> StepImageSelectionViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StepImageSelectionViewModel {
        // The argument order follows the constructor's parameters. parametersHolder is left
        // unread, so per-request values cannot be passed through here.
        return StepImageSelectionViewModel(scope.get(Context::class, null, null), scope.get(IQuizzUseCase::class, null, null), scope.get(Cache::class, null, null), scope.get(ResourcesView::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = StepImageSelectionViewModelDefinition()
    }
}
