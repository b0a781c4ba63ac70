/*
 * Builds a StepTextInputViewModel for Koin by resolving six dependencies from the given scope.
 * These are the four shared by the quiz screens plus string-label and colour resource boundaries.
 */
package com.cysario.appcea.restruct.di

import android.content.Context

import com.cysario.appcea.restruct.ui.quizz.steps.textInput.StepTextInputViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.boundary.IResourcesColors
import com.cysario.domain.boundary.IResourcesStringLabel
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepTextInputViewModelFactory : ((Scope, ParametersHolder) -> StepTextInputViewModel) {

    override fun invoke(scope: Scope, params: ParametersHolder): StepTextInputViewModel {
        // IResourcesStringLabel and IResourcesColors are resolved by interface type, so the scope
        // must bind an implementation of each. As with the other arguments, a missing binding
        // makes get throw.
        return StepTextInputViewModel(
            scope.get<Context>(),
            scope.get<IQuizzUseCase>(),
            scope.get<Cache>(),
            scope.get<ResourcesView>(),
            scope.get<IResourcesStringLabel>(),
            scope.get<IResourcesColors>()
        )
    }
}
