/*
 * Creates a StepInfoViewModel by resolving Context, IQuizzUseCase, Cache and ResourcesView from
 * the supplied Koin scope. The companion's INSTANCE is one stateless object reused by every
 * caller.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.quizz.steps.info.StepInfoViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StepInfoViewModelDefinition : (Scope, ParametersHolder) -> StepInfoViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StepInfoViewModel {
        // All four lookups use the default, unqualified binding. A new view model is returned on
        // every invocation and nothing is cached.
        return StepInfoViewModel(scope.get(Context::class, null, null), scope.get(IQuizzUseCase::class, null, null), scope.get(Cache::class, null, null), scope.get(ResourcesView::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = StepInfoViewModelDefinition()
    }
}
