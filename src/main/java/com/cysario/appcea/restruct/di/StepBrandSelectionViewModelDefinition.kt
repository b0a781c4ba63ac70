/*
 * Builds a StepBrandSelectionViewModel from four lookups in the given Koin scope: Context,
 * IQuizzUseCase, Cache and ResourcesView. Every call yields a new view model, while the single
 * INSTANCE holds no state and can be reused.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.StepBrandSelectionViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StepBrandSelectionViewModelDefinition : (Scope, ParametersHolder) -> StepBrandSelectionViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StepBrandSelectionViewModel {
        // Lookups run left to right in constructor order. The null qualifiers take each type's
        // unnamed definition, and parametersHolder is not consulted for any of them.
        return StepBrandSelectionViewModel(scope.get(Context::class, null, null), scope.get(IQuizzUseCase::class, null, null), scope.get(Cache::class, null, null), scope.get(ResourcesView::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = StepBrandSelectionViewModelDefinition()
    }
}
