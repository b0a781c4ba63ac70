/*
 * Drives the info step, which has no answer of its own: a next click records a fixed value on the
 * shared form and requests new data, leaving everything else to BaseStepViewModel.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.info

import android.content.Context
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.quizz.QuizzForm
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

class StepInfoViewModel(context: Context, useCaseI: IQuizzUseCase, cache: Cache,
                        resourcesDrawable: ResourcesView) :
                        BaseStepViewModel(context, useCaseI, cache, resourcesDrawable) {

    private companion object {
        private const val DEFAULT_NEXT_CLICK_VALUE = "proximo"
    }

    override fun nextClick() {
        // The value is set first so it is on the form when requestNewData runs.
        form.setSelectedItem(DEFAULT_NEXT_CLICK_VALUE)
        requestNewData()
    }
}
