/*
 * Builds a StepDropDownViewModel for Koin from the same four scope dependencies the other quiz
 * screens use.
 */
package com.cysario.appcea.restruct.di

import android.content.Context

import com.cysario.appcea.restruct.ui.quizz.steps.dropdown.StepDropDownViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepDropDownViewModelFactory : ((Scope, ParametersHolder) -> StepDropDownViewModel) {

    override fun invoke(scope: Scope, params: ParametersHolder): StepDropDownViewModel {
        // Arguments are positional, so their order must match the constructor. A missing Koin
        // definition for any type makes get throw.
        return StepDropDownViewModel(
            scope.get<Context>(),
            scope.get<IQuizzUseCase>(),
            scope.get<Cache>(),
            scope.get<ResourcesView>()
        )
    }
}
