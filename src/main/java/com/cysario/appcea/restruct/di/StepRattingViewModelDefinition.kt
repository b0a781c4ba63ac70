/*
 * Builds a StepRattingViewModel for each invoke by fetching Context, IQuizzUseCase, Cache and
 * ResourcesView from the given Koin scope. The definition object itself keeps no fields beyond the
 * shared INSTANCE.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.StepRattingViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StepRattingViewModelDefinition : (Scope, ParametersHolder) -> StepRattingViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StepRattingViewModel {
        // Null qualifiers pick the unnamed binding for each type. Nothing from parametersHolder is
        // used, so the result depends only on the scope's contents.
        return StepRattingViewModel(scope.get(Context::class, null, null), scope.get(IQuizzUseCase::class, null, null), scope.get(Cache::class, null, null), scope.get(ResourcesView::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = StepRattingViewModelDefinition()
    }
}
