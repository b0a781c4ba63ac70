/*
 * Drives a yes/no quiz step on top of BaseStepViewModel. After the base start runs, it copies the
 * labels of the first field's first two items into yesData and noData. A tapped label is mapped
 * back to a value and marked as the selected item on the form. On next, it either requests new
 * data or posts an error.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.yesno

import android.content.Context
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

class StepYesNoViewModel(
    context: Context,
    useCaseI: IQuizzUseCase,
    cache: Cache,
    resourcesDrawable : ResourcesView,
) : BaseStepViewModel(context, useCaseI, cache, resourcesDrawable) {

    companion object{
        private const val DEFAULT_NPS_INITIAL_VALUE = "0"
        /**
         * Posted through _formInvalid by nextClick when form.checkIf() returns false.
         */
        private const val ON_NPS_FORM_ERROR = "Selecione um valor"
    }


    private var _yesData = FlexibleLiveData<String>()
    private val _noData = FlexibleLiveData<String>()
    val noData: LiveData<String> get() = _noData
    val yesData: LiveData<String>  get() = _yesData

    private fun getDataFields(){
        // The !! throws if fields is null. Item 0 supplies the yes label and item 1 the no label;
        // a null items list leaves both labels null.
        val fields =  form.data.fields!!
        _yesData.value = (fields[0] as QuizzFieldResult).items?.get(0)?.label
        _noData.value = (fields[0] as QuizzFieldResult).items?.get(1)?.label
    }

    fun getValueByLabel(label : String){
        form.setSelectedItem( form.getValueByLabel(label))
    }

    override fun nextClick(){
        if(form.checkIf()){
            requestNewData()
        }else{
            _formInvalid.postValue(ON_NPS_FORM_ERROR)
        }
    }

    override fun start(data: QuizzResult) {
        super.start(data)
        getDataFields()
    }
}
