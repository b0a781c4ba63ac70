/*
 * Builds a QuizzOnboardingViewModel for Koin by resolving its four dependencies from the given
 * scope.
 */
package com.cysario.appcea.restruct.di

import android.content.Context

import com.cysario.appcea.restruct.ui.quizz.onboarding.QuizzOnboardingViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuizzOnboardingViewModelFactory : ((Scope, ParametersHolder) -> QuizzOnboardingViewModel) {

    override fun invoke(scope: Scope, params: ParametersHolder): QuizzOnboardingViewModel {
        // Arguments are positional and follow the constructor's order. If this scope has no
        // definition for any of the types, get throws and no view model is created.
        return QuizzOnboardingViewModel(
            scope.get<Context>(),
            scope.get<IQuizzUseCase>(),
            scope.get<Cache>(),
            scope.get<ResourcesView>()
        )
    }

}
