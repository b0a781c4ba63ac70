/*
 * Backs the drag-and-drop quiz step on top of BaseStepViewModel. The screen passes chosen values
 * into the shared form, and nextClick either requests new data or posts an error message asking
 * for three values.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.dragInDrop

import android.content.Context
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

class StepDragInDropViewModel(
    context: Context,
    useCaseI: IQuizzUseCase,
    cache: Cache,
    resourcesDrawable: ResourcesView
) : BaseStepViewModel(context, useCaseI, cache, resourcesDrawable) {

    companion object {
        private const val DEFAULT_ERROR_MESSAGE = "Por favor, selecione 3 valores"
    }

    /**
     * itens and placeholder are exposed only as read-only LiveData views of the private
     * FlexibleLiveData fields.
     */
    private val _itens = FlexibleLiveData<List<String>>()
    val itens: LiveData<List<String>> get() = this._itens

    private val _placeHolder = FlexibleLiveData<String>()
    val placeholder: LiveData<String> get() = this._placeHolder

    private val _onSpinnerItemSelected = FlexibleLiveData<Int>()

    override fun start(data: QuizzResult) {
        super.start(data)
    }

    override fun nextClick() {
        // Validation is left to form.checkIf; on failure the fixed message is posted through
        // _formInvalid and the step does not advance.
        if (form.checkIf())
            requestNewData()
        else
            _formInvalid.postValue(DEFAULT_ERROR_MESSAGE)
    }

    fun setSelectedItem(value: String) {
        this.form.setSelectedItem(value)
    }

    fun itemSelected(position: Int) {
        this._onSpinnerItemSelected.value = position
    }
}
