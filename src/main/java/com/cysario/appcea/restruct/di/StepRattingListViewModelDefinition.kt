/*
 * Produces a StepRattingListViewModel from four dependencies taken out of the Koin scope: Context,
 * IQuizzUseCase, Cache and ResourcesView. The parameters argument plays no part in building it.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.listRatting.StepRattingListViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StepRattingListViewModelDefinition : (Scope, ParametersHolder) -> StepRattingListViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StepRattingListViewModel {
        // The gets are evaluated left to right, so Context resolves first and ResourcesView last.
        // Each uses a null qualifier and forwards no parameters.
        return StepRattingListViewModel(scope.get(Context::class, null, null), scope.get(IQuizzUseCase::class, null, null), scope.get(Cache::class, null, null), scope.get(ResourcesView::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = StepRattingListViewModelDefinition()
    }
}
