/*
 * Builds a QuizzStartViewModel for Koin from four dependencies resolved in the given scope.
 */
package com.cysario.appcea.restruct.di

import android.content.Context

import com.cysario.appcea.restruct.ui.quizz.start.QuizzStartViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuizzStartViewModelFactory : ((Scope, ParametersHolder) -> QuizzStartViewModel) {

    override fun invoke(scope: Scope, params: ParametersHolder): QuizzStartViewModel {
        // These are resolved in order: Context, IQuizzUseCase, Cache, then ResourcesView. Koin's
        // get throws if any of them has no definition in this scope.
        return QuizzStartViewModel(
            scope.get<Context>(),
            scope.get<IQuizzUseCase>(),
            scope.get<Cache>(),
            scope.get<ResourcesView>()
        )
    }
}
