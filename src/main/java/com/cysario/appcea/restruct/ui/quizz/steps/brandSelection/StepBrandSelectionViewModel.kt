/*
 * Runs a quiz step where the user picks brands from the first field of the loaded form, either one
 * brand or several. start passes the data to the base class, publishes that field's items for the
 * view, and then reads the field's multiple-selection flag and, when it is set, the min and max
 * bounds. The view reports picks through setSelectedItems, which writes item values into the form.
 * nextClick then checks the form and either requests the next form or posts a message through
 * _formInvalid. start must run before nextClick so that isMult and the bounds match the loaded
 * data.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.brandSelection

import android.content.Context
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.quizz.QuizzForm
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import kotlin.math.abs

class StepBrandSelectionViewModel(
    context : Context,
    iUseCase: IQuizzUseCase,
    cache: Cache,
    resourcesDrawable: ResourcesView
) : BaseStepViewModel(context, iUseCase, cache, resourcesDrawable) {

    /**
     * Stays false when the field has no multiple-selection flag, so such a step is validated as
     * single selection.
     */
    private var isMult = false
    /**
     * Both bounds keep MIN_VALUE unless the field is multiple-selection, and they are only read
     * when isMult is true.
     */
    private var minLength : Int = MIN_VALUE
    private var maxLength : Int = MIN_VALUE

    private val _fieldItemList = FlexibleLiveData<List<QuizzFieldItemsResult>>()
    val fieldItemsList get() : LiveData<List<QuizzFieldItemsResult>> = _fieldItemList

    /**
     * Does nothing when fields, the first field or its flag is null, so isMult and the bounds keep
     * their earlier values.
     */
    private fun getIfIsMult(){
        form.data.fields?.get(0)?.multipleSelection?.let {
            getMaxAndMinLength(
                data = form.data,
                isMultiple = it
            )
            isMult = it
        }
    }

    private fun getMaxAndMinLength(data: QuizzResult, isMultiple: Boolean){
        if(isMultiple) {
            val fieldResult = data.fields!![0]
            minLength = fieldResult.minLength ?: MIN_VALUE
            // A missing maxLength falls back to the item count, for example 8 items with no
            // maxLength gives 8. Items must be non-null here or the !! throws.
            maxLength = fieldResult.maxLength ?: fieldResult.items!!.size
        }
    }

    private fun getStringValues(items : List<QuizzFieldItemsResult>) : ArrayList<String> {
        //Temos que pegar somente os Values de cada item para ser salvo
        return arrayListOf<String>().also { listOfNewItems ->
            items.forEach {
                listOfNewItems.add(it.value)
            }
        }
    }

    /**
     * A value of -1 gives the singular message, and any other value uses its absolute size, so -3
     * gives "Desmarque 3 opções para continuar".
     */
    private fun makeStayMessage(value: Int) {
        if (value == NEGATIVE_ONE_VALUE) {
            _formInvalid.postValue(STAY_MESSAGE_SINGLE)
        } else {
            val message = StringBuilder()
                .append(STAY_ERROR_MESSAGE_MULTIPLE)
                .append(" ")
                .append(abs(value))
                .append(" ")
                .append(STAY_CONTINUOUS_MESSAGE_MULTIPLE)
            _formInvalid.postValue(
                message.toString()
            )
        }
    }

    private fun postValues(){
        // The items are published only when fields, the first field and its items all exist, so
        // otherwise the view receives nothing.
        this.form.data.fields?.get(0)?.items?.let {
            _fieldItemList.value = it
        }
    }

    private fun showMessageForRemainingValue(form: QuizzForm) {
        // A negative count is treated as too many picks and a zero or positive count as too few,
        // so 2 gives "Selecione mais 2".
        val remaining = form.getCountRemaining()

        if(remaining < MIN_VALUE){
            makeStayMessage(remaining)
        }else{
            _formInvalid.postValue(
                REMAINING_ERROR_MESSAGE
                        + " "
                        + remaining
            )
        }
    }

    /**
     * form.checkIf gates everything else. The min and max check runs only for multiple selection,
     * and single selection goes straight to requestNewData.
     */
    override fun nextClick() {
        val form = this.form
        if(form.checkIf()){
            //Checa se é multipla seleção
            if(isMult){
                if(form.checkIfMatchMaxAndMin(minLength, maxLength)){
                    //Faz a requisição passando o form alterado para conseguir proximo formulário
                    requestNewData()
                }else{
                    showMessageForRemainingValue(form)
                }
            }else{
                //Faz a requisição passando o form alterado para conseguir proximo formulário
                requestNewData()
            }
        }else{
            _formInvalid.postValue(ERROR_MESSAGE)
        }
    }

    //Adiciona ou tira as tags com base na multipla seleção do formulário
    fun setSelectedItems(itemsList: List<QuizzFieldItemsResult>, isMult: Boolean){
        // The parameter isMult shadows the field of the same name. Multiple selection replaces the
        // form's selection with the list of values, while single selection passes each item's
        // value in turn to setSelectedItemInPosition.
        if(isMult){
            //Pegas somente os values de cada item
            form.setSelectedNewItems(getStringValues(itemsList))
        }else{
            itemsList.forEach {
                form.setSelectedItemInPosition(it.value)
            }
        }
    }

    override fun start(data: QuizzResult) {
        // super.start has to run first because postValues and getIfIsMult read form.data.
        super.start(data)
        postValues()
        getIfIsMult()
    }

    companion object{
        /**
         * Serves both as the default for the bounds and as the threshold that separates too many
         * picks from too few in showMessageForRemainingValue.
         */
        private const val MIN_VALUE = 0
        private const val NEGATIVE_ONE_VALUE = -1
        private const val ERROR_MESSAGE = "Selecione uma marca"
        private const val REMAINING_ERROR_MESSAGE = "Selecione mais "
        private const val STAY_ERROR_MESSAGE_MULTIPLE = "Desmarque "
        private const val STAY_CONTINUOUS_MESSAGE_MULTIPLE = "opções para continuar"
        private const val STAY_MESSAGE_SINGLE = "Desmarque uma opção para continuar"
    }

}
