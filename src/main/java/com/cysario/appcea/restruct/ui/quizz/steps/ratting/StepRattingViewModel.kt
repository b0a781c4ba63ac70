/*
 * Keeps the star chosen on the rating step in the shared form and, on next, requests new data only
 * when the form check passes; otherwise it posts DEFAULT_ERROR as the invalid-form message.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.ratting

import android.content.Context
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

class StepRattingViewModel(
    context: Context,
    useCaseI: IQuizzUseCase,
    cache: Cache,
    resourcesDrawable: ResourcesView
) : BaseStepViewModel(context, useCaseI, cache, resourcesDrawable) {

    companion object{
        const val DEFAULT_ERROR = "Por favor, selecione uma estrela para avaliação"
    }

    override fun nextClick() {
       if(form.checkIf()){
           requestNewData()
       } else {
           // postValue can be called from any thread; the fragment shows this text in an
           // indefinite snackbar.
           _formInvalid.postValue(DEFAULT_ERROR)
       }
    }

    fun setStarValue(value: String) {
        form.setSelectedItemInPosition(value)
    }

}
