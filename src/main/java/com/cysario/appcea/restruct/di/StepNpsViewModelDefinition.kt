/*
 * Koin factory that builds a StepNpsViewModel from four scope lookups, passing Context,
 * IQuizzUseCase, Cache and ResourcesView to its constructor; the parameters are ignored.
 */
package com.cysario.appcea.restruct.di

import android.content.Context
import com.cysario.appcea.restruct.ui.quizz.steps.nps.StepNpsViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StepNpsViewModelDefinition :
    Function2<Scope, ParametersHolder, StepNpsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): StepNpsViewModel {
        // This resolves a plain Context binding rather than calling androidContext(), so a Context
        // definition must be reachable from this scope.
        val context = scope.get<Context>()
        val sendFeedbackImpl = scope.get<IQuizzUseCase>()
        val cache = scope.get<Cache>()
        val resourcesView = scope.get<ResourcesView>()
        return StepNpsViewModel(context, sendFeedbackImpl, cache, resourcesView)
    }

}
